/*
 * Declares the recharge screen contract. RechargePresenter submits an order, loads VIP options,
 * app info and the signed-in user, and starts Alipay or WeChat payment in app or H5 form.
 * RechargeView carries a result or error callback for these calls. A second pair pages a
 * RechargeList.
 */
package com.gardalor.yun.contract;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.AliSign;
import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.OderSn;
import com.gardalor.yun.data.entity.Recharge;
import com.gardalor.yun.data.entity.RechargeList;
import com.gardalor.yun.data.entity.WxPayBean;
import com.gardalor.yun.presenter.BasePresenter;
import com.gardalor.yun.presenter.BaseView;

public interface RechargeContract {
    interface RechargeView extends BaseView<RechargePresenter> {
        void getAppInfoError(String msg);

        void rechargeSubSuccess(OderSn data);

        void rechargeSubError(String msg);

        void getAliError(String msg);

        void getWxPayError(String msg);

        void getRechargeVip(String msg);

        void showLoginUser(LoginUser data);

        void getLoginUserError(String msg);

        void showAppInfo(AppInfo data);

        void showRechargeVip(Recharge data);

        void showAliPay(AliSign data);

        /**
         * The H5 flows hand back an HTML string to display rather than a payment object;
         * showWxPayH5 works the same way.
         */
        void showAliPayH5(String html);

        void showWxPay(WxPayBean data);

        void showWxPayH5(String html);

        void showRefreshLoginUser(LoginUser data);
    }

    interface RechargeListView extends BaseView<RechargeCallback> {

        void showRechargeList(RechargeList data);

        void showError(String msg);
    }

    /**
     * Presenter for RechargeListView; its one call loads a page of the list.
     */
    interface RechargeCallback extends BasePresenter {

        void loadRechargeList(int page);

    }

    interface RechargePresenter extends BasePresenter {

        /**
         * The ints cannot be null, so pwd is the only argument a null can reach.
         */
        void rechargeSub(@NonNull int id,@NonNull  int num,@NonNull int payWay,@NonNull int vipId,@NonNull int chongzhi_money,@NonNull String pwd);

        void loadRechargeVip();

        void aliPay(@NonNull String chongzhiType);

        void aliPayH5(@NonNull String chongzhiType);

        void wxPay(@NonNull String chongzhiType);

        void wxPayH5(@NonNull String chongzhiType);

        void loadAppInfo(@NonNull String appKey);

        void loadLoginUser();

        void refreshLoginUser();

        void reportAliPayError(@NonNull String orderSn, @NonNull String errMsg);
    }
}
