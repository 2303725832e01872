/*
 * Loads one page of the user's refund records through LoginUserRepository. The page goes to the
 * view, or the error is logged and its message shown.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.UserRefund;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class RefundPresenter implements UserContract.Presenter {
    private UserContract.RefundView view;
    private LoginUserRepository repository;

    public RefundPresenter(UserContract.RefundView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadRefundList(@NonNull int page) {
        // The page size is fixed at 10, so for example page 3 asks the repository for that page of
        // 10 records.
        this.repository.userRefundList(page, 10, new HttpCallback.ResultCallback<UserRefund>() {
            @Override
            public void onSuccess(UserRefund userRefund) {
                view.showRefundList(userRefund);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                // The throwable and code are logged; the view receives only the message.
                ErrorLogger.log(throwable, code, message);
                view.getRefundListError(message);
            }
        });
    }

    @Override
    public void start() {

    }
}
