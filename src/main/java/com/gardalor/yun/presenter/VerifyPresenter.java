/*
 * Binds a phone number to the user in two steps. sendVerifyCode asks the repository to send a
 * code, and bindPhone then submits the number with that code. Successes call onCodeSent and
 * onBindSuccess. Failures in either step are logged and shown through the single showError.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class VerifyPresenter implements AppInfoContract.BindPhonePresenter {
    private AppInfoContract.BindPhoneView view;
    private LoginUserRepository repository;

    public VerifyPresenter(AppInfoContract.BindPhoneView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void sendVerifyCode(String phone) {
        // The reply string is ignored; onCodeSent only signals that the request succeeded.
        this.repository.getVerify(phone, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onCodeSent();
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.showError(message);
            }
        });
    }

    @Override
    public void bindPhone(String bindPhone, String verifyCode) {
        // The number and code go to userBindPhone unchanged; this presenter does not check that a
        // code was sent first.
        this.repository.userBindPhone(bindPhone, verifyCode, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onBindSuccess();
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                // Same error path as sendVerifyCode: log, then show only the message.
                ErrorLogger.log(throwable, code, message);
                view.showError(message);
            }
        });
    }
}
