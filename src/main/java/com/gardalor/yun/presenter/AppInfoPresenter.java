/*
 * Fetches app information by title through LoginUserRepository. The result goes to the view; on
 * failure the error is logged first and the message is handed on.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class AppInfoPresenter implements AppInfoContract.AppInfoPresenter {
    private AppInfoContract.AppInfoView view;
    private LoginUserRepository repository;

    /**
     * The view and repository are stored as given and kept for the presenter's lifetime.
     */
    public AppInfoPresenter(AppInfoContract.AppInfoView view, LoginUserRepository repository) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void getAppInfo(@NonNull String title) {
        // Each call starts its own request and keeps no state between calls, so overlapping calls
        // each report to the same view.
        this.repository.getAPPInfoByTitle(title, new HttpCallback.ResultCallback<AppInfo>() {
            @Override
            public void onSuccess(AppInfo appInfo) {
                view.showAppInfo(appInfo);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                // The full throwable and code go only to the log; the view receives just the
                // message text.
                ErrorLogger.log(throwable, code, message);
                view.getAppInfoError(message);
            }
        });
    }

    /**
     * Empty, so nothing loads until getAppInfo is called.
     */
    @Override
    public void start() {

    }
}
