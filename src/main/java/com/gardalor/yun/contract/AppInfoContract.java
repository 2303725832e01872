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

    interface UserBindView<T extends UserBindPresenter> extends BaseView {
        void unbindSuccess();
        void unbindError(String msg);
    }

    interface UserBindCodePresenter extends UserBindPresenter {

        void sendCode(String phone, String type);

    }

    interface ChangePhonePresenterApi extends UserBindPresenter {

        /**
         * The access token is passed explicitly along with the new phone and the code.
         */
        void changePhone(String phone, String code, String accessToken);

    }

    interface ChangePhoneView extends UserBindView<ChangePhonePresenterApi> {

        void changePhoneSuccess();

        void changePhoneError(String msg);
    }

    /**
     * This is the base of every binding presenter, so each one also supports unbind. Their views
     * receive unbindSuccess or unbindError through UserBindView.
     */
    interface UserBindPresenter extends BasePresenter {
        void unbind(String type);
    }

    interface BindPhonePresenter extends UserBindPresenter {

        void bindPhone(String phone, String code);

    }

    interface BindPhoneView extends UserBindView<BindPhonePresenter> {

        void bindPhoneSuccess();

        void bindPhoneError(String msg);
    }

    interface LoginUserView extends AppInfoView<LoginUserPresenter> {

        void showLoginUser(LoginUser data);

        void getLoginUserError(String msg);

        void logoutSuccess();

        void logoutError(String msg);
    }

    /**
     * It extends AppInfoPresenter, so a login presenter must also implement getAppInfo. Its view
     * then receives showAppInfo or getAppInfoError.
     */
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
}
