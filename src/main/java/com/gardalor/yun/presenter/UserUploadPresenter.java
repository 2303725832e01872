/*
 * Lists a user's uploaded files page by page and deletes entries, using LoginUserRepository and
 * reporting to UserUploadView; errors are logged with ErrorLogger before the message reaches the
 * view.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.UserUpload;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.request.callback.ResultCallback;

public class UserUploadPresenter implements UserContract.UserUploadContract {

    private UserContract.UserUploadView view;
    private LoginUserRepository repository;


    public UserUploadPresenter(UserContract.UserUploadView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Only the page and a fixed size of 10 are sent, with no user id, so loadUserUpload(1) becomes
     * userUpload(1, 10, ...); the page value is passed through unchanged.
     */
    @Override
    public void loadUserUpload(int page) {
        repository.userUpload(page, 10, new ResultCallback<UserUpload>() {
            @Override
            public void onSuccess(UserUpload userUpload) {
                view.showFile(userUpload);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.getUploadFileError(msg);
            }
        });
    }

    /**
     * Uses the same userDel call as UploadPresenter.deleteUpload, passing the id unchanged and
     * discarding the reply string on success.
     */
    @Override
    public void deleteUser(@NonNull String id) {
        repository.userDel(id, new ResultCallback<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.userDelError(msg);
            }

            @Override
            public void onSuccess(String s) {
                view.userDelSuccess();
            }
        });
    }

    @Override
    public void start() {

    }
}
