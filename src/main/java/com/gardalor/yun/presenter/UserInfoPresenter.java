/*
 * Feeds the user home view with four kinds of data from LoginUserRepository: the user index page,
 * the app settings, AppInfo for a title, and the logged-in user. Each method makes one request and
 * shows the parsed entity through a matching view method; on failure it logs the error and passes
 * the message to the view. loadLoginUser and refreshLoginUser call different repository methods
 * but report to the same showLoginUser and getLoginUserError pair.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.AppSetting;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.UserIndex;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class UserInfoPresenter implements UserContract.UserPresenter {
    private UserContract.UserView view;
    private LoginUserRepository repository;

    public UserInfoPresenter(UserContract.UserView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadUserIndex() {
        // The UserIndex arrives already parsed by the repository and goes straight to
        // showUserIndex.
        repository.userIndex(new HttpCallback.ResultCallback<UserIndex>() {
            @Override
            public void onSuccess(UserIndex userIndex) {
                view.showUserIndex(userIndex);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getUserIndexError(msg);
            }
        });
    }

    @Override
    public void loadAppSetting() {
        // The AppSetting is delivered unchanged to showAppSetting, and failures go to
        // getAppSettingError.
        repository.getAppSetting(new HttpCallback.ResultCallback<AppSetting>() {
            @Override
            public void onSuccess(AppSetting appSetting) {
                view.showAppSetting(appSetting);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getAppSettingError(msg);
            }
        });
    }

    @Override
    public void loadAppInfo(String title) {
        // title is forwarded unchanged, and a failed lookup reaches getAppInfoError with only the
        // message text.
        repository.getAPPInfoByTitle(title, new HttpCallback.ResultCallback<AppInfo>() {
            @Override
            public void onSuccess(AppInfo appInfo) {
                view.showAppInfo(appInfo);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getAppInfoError(msg);
            }
        });
    }

    @Override
    public void loadLoginUser() {
        repository.getLoginUser(new HttpCallback.ResultCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser loginUser) {
                view.showLoginUser(loginUser);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getLoginUserError(msg);
            }
        });
    }

    @Override
    public void refreshLoginUser() {
        // Because success lands in showLoginUser just as in loadLoginUser, the view cannot tell a
        // refresh result from a normal load; PayPresenter sends this case to showRefreshLoginUser
        // instead.
        repository.refreshLoginUser(new HttpCallback.ResultCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser loginUser) {
                view.showLoginUser(loginUser);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getLoginUserError(msg);
            }
        });
    }
}
