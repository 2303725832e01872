/*
 * Drives a login view through LoginUserRepository with two independent requests: sending a
 * verification code to a phone number, and logging in with an account and password. A successful
 * request calls a view method with no data, and a successful login first stores the returned
 * UserInfo in the application instance. Failures are logged through ErrorLogger, and the view
 * shows the message.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.data.entity.UserInfo;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class LoginPresenter implements AppInfoContract.LoginPresenter {
    private AppInfoContract.LoginView view;
    private LoginUserRepository repository;

    public LoginPresenter(AppInfoContract.LoginView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void sendVerifyCode(String phone) {
        // The success body is ignored; onCodeSent only signals that the request went through.
        repository.getVerify(phone, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onCodeSent();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.showVerifyError(msg);
            }
        });
    }

    @Override
    public void login(String account, String password) {
        // account and password are forwarded unchanged, with no check made here.
        repository.userLogin(account, password, new HttpCallback.ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The user info is saved before onLoginSuccess so that whatever the view does next
                // can already read the stored user.
                MainApplication.getInstance2().saveUserInfo(userInfo);
                view.onLoginSuccess();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.showLoginError(msg);
            }
        });
    }
}
