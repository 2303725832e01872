/*
 * Declares the account-related view and presenter interfaces: binding with a verification code,
 * phone change, app info and login-user loading, sign-in, and the splash screen. Presenters
 * request work, and views receive a success or error callback for each request. The bind
 * presenters all extend UserBindPresenter. LoginUserView and SplashView both extend AppInfoView,
 * so their implementations must also handle app info results.
 */
package com.gardalor.yun.contract;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.presenter.BasePresenter;
import com.gardalor.yun.presenter.BaseView;

public interface AppInfoContract {

    interface UserBindCodeView extends UserBindView<UserBindCodePresenter> {

        void sendCodeSuccess();

        void sendCodeError(String msg);
    }

    /**
     * T ties each bind view to its presenter type at compile time only; no member here uses it.
     */
    interface UserBindView<T extends UserBindPresenter> extends BaseView {
        void onCodeSent();
        void showToast(String msg);
    }

    interface UserBindCodePresenter extends UserBindPresenter {

        /**
         * Takes a type string beside the phone, in addition to the sendVerifyCode inherited from
         * UserBindPresenter.
         */
        void sendCode(String phone, String type);

    }

    interface ChangePhonePresenterApi extends UserBindPresenter {

        void changePhone(String phone, String code, String accessToken);

    }

    interface ChangePhoneView extends UserBindView<ChangePhonePresenterApi> {

        void onChangeSuccess();

        void showError(String msg);
    }

    /**
     * This is the base of every binding presenter, so each one also sends a verification code.
     * Their views receive onCodeSent through UserBindView.
     */
    interface UserBindPresenter extends BasePresenter {
        void sendVerifyCode(String phone);
    }

    interface BindPhonePresenter extends UserBindPresenter {

        void bindPhone(String phone, String code);

    }

    interface BindPhoneView extends UserBindView<BindPhonePresenter> {

        void onBindSuccess();

        void showError(String msg);
    }

    interface LoginUserView extends AppInfoView<LoginUserPresenter> {

        void showLoginUser(LoginUser data);

        void getLoginUserError(String msg);

        void logoutSuccess();

        void logoutError(String msg);
    }

    interface LoginUserPresenter extends AppInfoPresenter {

        void refreshLoginUser();

        void loadLoginUser();
    }

    interface AppInfoView<T extends AppInfoPresenter> extends BaseView {
        void showAppInfo(AppInfo data);
        void getAppInfoError(String msg);
    }

    interface AppInfoPresenter extends BasePresenter {

        void getAppInfo(@NonNull String type);

    }

    /**
     * Extends BaseView directly, so it has no showToast and names no presenter type.
     */
    interface LoginView extends BaseView {
        void onCodeSent();

        void showVerifyError(String msg);

        void onLoginSuccess();

        void showLoginError(String msg);
    }

    /**
     * Declares its own sendVerifyCode instead of extending UserBindPresenter, so code typed to
     * UserBindPresenter cannot hold it.
     */
    interface LoginPresenter extends BasePresenter {
        void sendVerifyCode(String phone);

        void login(String phone, String verifyCode);
    }

    interface SplashView extends AppInfoView<SplashPresenter> {
        void showLoginUser(LoginUser data);

        void getLoginUserError(String msg);

        void showMessage(String msg);

        void hideLoading();
    }

    /**
     * getAppInfo comes from AppInfoPresenter, so a splash presenter serves both app info and
     * login-user requests.
     */
    interface SplashPresenter extends AppInfoPresenter {
        void getLoginUser();

        void finishLoginUserRequest();
    }
}
