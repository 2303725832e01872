/*
 * Loads the app setting through LoginUserRepository. It passes the result to the view, or logs the
 * failure and passes the message on.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.entity.AppSetting;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class AppSettingPresenter implements UserContract.AppSettingPresenter {
    private UserContract.AppSettingView view;
    private LoginUserRepository repository;

    public AppSettingPresenter(UserContract.AppSettingView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    /**
     * The request takes no arguments; every call asks for the same setting and reports to the same
     * view.
     */
    @Override
    public void loadAppSetting() {
        this.repository.getAppSetting(new HttpCallback.ResultCallback<AppSetting>() {
            @Override
            public void onSuccess(AppSetting appSetting) {
                view.showAppSetting(appSetting);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                // Logging comes before the view callback, and the view sees only the message, not
                // the code or throwable.
                ErrorLogger.log(throwable, code, message);
                view.getAppSettingError(message);
            }
        });
    }
}
