/*
 * Serves the user settings view with logout, avatar and nickname changes, loading the current
 * user, and file uploads, each made as one LoginUserRepository request. Results go to the matching
 * view method; failures are logged through ErrorLogger and the message is handed to the view.
 * Logout is the only method that changes shared state: it clears the user stored in the
 * application instance on both outcomes.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.entity.UploadFile;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.util.ErrorLogger;

import java.util.List;

import mlnx.com.fangutils.http.callback.HttpCallback;
import okhttp3.MultipartBody;

public class ProfilePresenter implements UserContract.SettingPresenter {
    private UserContract.SettingView view;
    private LoginUserRepository repository;

    public ProfilePresenter(UserContract.SettingView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void logout() {
        repository.logout(new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Cleared before logoutSuccess, so the view already sees no stored user when it
                // reacts.
                MainApplication.getInstance2().clearUserInfo();
                view.logoutSuccess();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                // the local user is cleared even when the server call fails
                MainApplication.getInstance2().clearUserInfo();
                ErrorLogger.log(e, errCode, msg);
                view.logoutError(msg);
            }
        });
    }

    @Override
    public void updatePic(String headImage) {
        // headImage is sent as given; the response body is ignored and only success is reported.
        repository.updatePic(headImage, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.updatePicSuccess();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.updatePicError(msg);
            }
        });
    }

    @Override
    public void updateName(String nickname) {
        // Success and failure use the view's general changeSuccess and changeError pair instead of
        // callbacks specific to the name.
        repository.updateName(nickname, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.changeSuccess();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.changeError(msg);
            }
        });
    }

    @Override
    public void loadLoginUser() {
        // Reads the user through getLoginUser and shows it; unlike logout, nothing is written to
        // the application instance.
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
    public void uploadFiles(@NonNull List<MultipartBody.Part> parts) {
        // The string "1" is a fixed first argument sent with every upload; the parts list is
        // forwarded as received, and the returned UploadFile list goes straight to uploadSuccess.
        repository.uploadFiles("1", parts, new HttpCallback.ResultCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(List<UploadFile> uploadFiles) {
                view.uploadSuccess(uploadFiles);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.uploadError(msg);
            }
        });
    }
}
