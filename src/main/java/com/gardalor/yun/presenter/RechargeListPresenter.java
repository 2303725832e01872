/*
 * Loads one page of recharge records for a list view through LoginUserRepository. The parsed
 * RechargeList goes to the view; on failure the error is logged and its message shown.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.contract.RechargeContract;
import com.gardalor.yun.data.entity.RechargeList;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class RechargeListPresenter implements RechargeContract.RechargeCallback {
    private RechargeContract.RechargeListView view;
    private LoginUserRepository repository;

    public RechargeListPresenter(RechargeContract.RechargeListView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    /**
     * page is passed through unchanged; the presenter keeps no paging state, so the caller must
     * track which page to ask for next.
     */
    @Override
    public void loadRechargeList(int page) {
        // fixed page size of 10
        repository.userRechargeList(page, 10, new HttpCallback.ResultCallback<RechargeList>() {
            @Override
            public void onSuccess(RechargeList rechargeList) {
                view.showRechargeList(rechargeList);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                // Only the message text reaches the view; the Throwable and errCode stop at
                // ErrorLogger.
                view.showError(msg);
            }
        });
    }
}
