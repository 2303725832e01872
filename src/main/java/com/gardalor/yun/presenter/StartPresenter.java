/*
 * Backs the splash screen with three independent LoginUserRepository requests: a first-start call,
 * a load of the logged-in user, and an AppInfo lookup by title. Each reports its result to a
 * splash view method, and failures are logged before the message reaches the view. The presenter
 * keeps no state, so the view decides the order of calls and combines their results.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class StartPresenter implements AppInfoContract.SplashPresenter {
    private AppInfoContract.SplashView view;
    private LoginUserRepository repository;

    public StartPresenter(AppInfoContract.SplashView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void finishLoginUserRequest() {
        // Only success calls hideLoading; on failure the view gets showMessage alone, and this
        // code does not hide the loading indicator.
        repository.userFirstStart(new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.showMessage(msg);
            }
        });
    }

    @Override
    public void getLoginUser() {
        // The LoginUser is passed unchanged to showLoginUser; the presenter does not store it.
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
    public void getAppInfo(@NonNull String title) {
        // The same getAPPInfoByTitle request that PayPresenter and UserInfoPresenter make, here
        // delivered to the splash view.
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
}
