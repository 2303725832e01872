/*
 * Submits a refund request with its order, user, description, QQ and name fields through
 * LoginUserRepository. It tells the view whether the submission succeeded, logging any error
 * first.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class RefundSubmitPresenter implements UserContract.RefundSubmitPresenter {
    private UserContract.RefundSubmitView view;
    private LoginUserRepository repository;

    public RefundSubmitPresenter(UserContract.RefundSubmitView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void submitRefund(@NonNull String orderId, @NonNull String userId, @NonNull String discriptionProb, @NonNull String userQq, @NonNull String userName) {
        // The reply string is ignored. Success only triggers submitRefundSuccess, with no data.
        this.repository.userRefund(orderId, userId, discriptionProb, userQq, userName, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.submitRefundSuccess();
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                // Only the message text reaches submitRefundError; the code and throwable go to
                // ErrorLogger.
                ErrorLogger.log(throwable, code, message);
                view.submitRefundError(message);
            }
        });
    }

    @Override
    public void start() {

    }
}
