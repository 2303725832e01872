/*
 * Handles the recharge and payment screen through LoginUserRepository. It loads the user, app info
 * and recharge options, submits a recharge order, and requests payment data for Alipay and WeChat
 * in app or H5 form. Each callback passes its result to a matching view method, or logs the
 * failure and passes the message on. The two Alipay requests share getAliError, the two WeChat
 * requests share getWxPayError, and the two user loads share getLoginUserError.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.contract.RechargeContract;
import com.gardalor.yun.data.entity.AliSign;
import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.OderSn;
import com.gardalor.yun.data.entity.Recharge;
import com.gardalor.yun.data.entity.WxPayBean;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class PayPresenter implements RechargeContract.RechargePresenter {
    private RechargeContract.RechargeView view;
    private LoginUserRepository repository;

    public PayPresenter(RechargeContract.RechargeView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void reportAliPayError(@NonNull String orderId, @NonNull String errMsg) {
        // A report-only call: success does nothing and failure is only logged, so the view hears
        // nothing either way.
        repository.userAliPayError(orderId, errMsg, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);

            }
        });
    }

    @Override
    public void refreshLoginUser() {
        // Requests the user through refreshLoginUser and delivers it to showRefreshLoginUser
        // rather than showLoginUser, so the view can tell a refresh from a first load; errors from
        // both loads share getLoginUserError.
        repository.refreshLoginUser(new HttpCallback.ResultCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser loginUser) {
                view.showRefreshLoginUser(loginUser);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getLoginUserError(msg);
            }
        });
    }

    @Override
    public void aliPay(@NonNull String orderId) {
        // Gets an AliSign entity for the app flow, while aliPayH5 gets a plain String; both report
        // failure through getAliError.
        repository.userAliPayment(orderId, new HttpCallback.ResultCallback<AliSign>() {
            @Override
            public void onSuccess(AliSign aliSign) {
                view.showAliPay(aliSign);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getAliError(msg);
            }
        });
    }

    @Override
    public void aliPayH5(@NonNull String orderId) {
        repository.userAliPayH5(orderId, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showAliPayH5(data);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getAliError(msg);
            }
        });
    }

    @Override
    public void wxPay(@NonNull String orderId) {
        // The parsed WxPayBean goes to showWxPay, while wxPayH5 below gets a plain String and
        // shares getWxPayError.
        repository.userWXPayment(orderId, new HttpCallback.ResultCallback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean data) {
                view.showWxPay(data);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getWxPayError(msg);
            }
        });
    }

    @Override
    public void wxPayH5(@NonNull String orderId) {
        // The raw String from userWXPayH5 is given to showWxPayH5 without parsing.
        repository.userWXPayH5(orderId, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showWxPayH5(data);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getWxPayError(msg);
            }
        });
    }

    @Override
    public void loadRechargeVip() {
        repository.userRecharge(new HttpCallback.ResultCallback<Recharge>() {
            @Override
            public void onSuccess(Recharge recharge) {
                view.showRechargeVip(recharge);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                // The failure message is delivered through getRechargeVip, the error counterpart
                // of showRechargeVip in this presenter.
                view.getRechargeVip(msg);
            }
        });
    }

    @Override
    public void rechargeSub(@NonNull int type, @NonNull int metId, @NonNull int rechargeId, @NonNull int isZxb, @NonNull int version, @NonNull String image) {
        // All six values are passed on in the same order, and the OderSn returned on success goes
        // unchanged to rechargeSubSuccess.
        repository.userRechargeSub(type, metId, rechargeId, isZxb, version, image, new HttpCallback.ResultCallback<OderSn>() {
            @Override
            public void onSuccess(OderSn sn) {
                view.rechargeSubSuccess(sn);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.rechargeSubError(msg);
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
    public void loadAppInfo(@NonNull String title) {
        // title is forwarded unchanged to getAPPInfoByTitle, and the resulting AppInfo is passed
        // to showAppInfo.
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
