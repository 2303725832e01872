/*
 * Handles a phone number change in two steps. sendVerifyCode asks the repository to send a code to
 * a phone, and changePhone submits the old number, the new number and that code. Both steps report
 * failure through the same showError, so the view gets the message but not which step failed.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class PhonePresenter implements AppInfoContract.ChangePhonePresenterApi {
    private AppInfoContract.ChangePhoneView view;
    private LoginUserRepository repository;

    public PhonePresenter(AppInfoContract.ChangePhoneView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void changePhone(String oldPhone, String newPhone, String verifyCode) {
        // All three strings go to userChangePhone as given. The reply string is ignored, so
        // onChangeSuccess carries no data.
        this.repository.userChangePhone(oldPhone, newPhone, verifyCode, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onChangeSuccess();
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.showError(message);
            }
        });
    }

    @Override
    public void sendVerifyCode(String phone) {
        // Same getVerify call as VerifyPresenter. Success calls onCodeSent with no details from
        // the reply.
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

    /**
     * Empty, so nothing is sent until one of the two methods is called.
     */
    @Override
    public void start() {

    }
}
