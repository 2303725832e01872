/*
 * Handles file uploads and related account requests through LoginUserRepository, translating each
 * repository callback into a specific UploadView method. Video, image and cover uploads all send
 * the same multipart parts to uploadFiles and differ only in which success and error callbacks
 * they reach, so the view learns which kind of upload finished from the callback alone. Chunk
 * uploads, deletion, the upload index and app settings each have their own repository call. Every
 * error path logs to ErrorLogger before notifying the view with just the message.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.AppSetting;
import com.gardalor.yun.data.entity.UploadFile;
import com.gardalor.yun.data.entity.UploadIndex;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.UploadContract;
import com.gardalor.yun.util.ErrorLogger;

import java.util.List;

import mlnx.com.fangutils.http.request.callback.ResultCallback;
import okhttp3.MultipartBody;

public class UploadPresenter implements UploadContract.UploadPresenter {

    private UploadContract.UploadView view;
    private LoginUserRepository repository;


    public UploadPresenter(UploadContract.UploadView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Same request as uploadImages and uploadCover; only the uploadVideoSuccess and
     * uploadVideoError callbacks distinguish it.
     */
    @Override
    public void uploadVideo(@NonNull String userId, @NonNull List<MultipartBody.Part> part) {
        repository.uploadFiles(userId, part, new ResultCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(List<UploadFile> files) {
                view.uploadVideoSuccess(files);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.uploadVideoError(msg);
            }
        });
    }

    /**
     * Success delivers the list of UploadFile records the repository returned for these parts to
     * uploadSuccess.
     */
    @Override
    public void uploadImages(@NonNull String userId, @NonNull List<MultipartBody.Part> part) {
        repository.uploadFiles(userId, part, new ResultCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(List<UploadFile> files) {
                view.uploadSuccess(files);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.uploadError(msg);
            }
        });
    }


    /**
     * Deletes through userDel, the same call UserUploadPresenter.deleteUser uses; the returned
     * string is ignored and userDelSuccess receives no arguments.
     */
    @Override
    public void deleteUpload(@NonNull String id) {
        repository.userDel(id, new ResultCallback<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.userDelError(msg);
            }

            @Override
            public void onSuccess(String result) {
                view.userDelSuccess();
            }
        });

    }


    @Override
    public void loadUploadIndex() {
        repository.userUploadIndex(new ResultCallback<UploadIndex>() {
            @Override
            public void onSuccess(UploadIndex uploadIndex) {
                view.showUploadIndex(uploadIndex);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.getUploadIndexError(msg);
            }
        });
    }

    /**
     * App settings are fetched through the login repository and handed to the view as an
     * AppSetting object.
     */
    @Override
    public void loadAppSetting() {
        repository.getAppSetting(new ResultCallback<AppSetting>() {
            @Override
            public void onSuccess(AppSetting appSetting) {
                view.showAppSetting(appSetting);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.getAppSettingError(msg);
            }

        });
    }


    /**
     * Separate entry point so cover results reach uploadCoverSuccess or uploadCoverError and not
     * the image or video callbacks.
     */
    @Override
    public void uploadCover(@NonNull String userId, @NonNull List<MultipartBody.Part> part) {
        repository.uploadFiles(userId, part, new ResultCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(List<UploadFile> files) {
                view.uploadCoverSuccess(files);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.uploadCoverError(msg);
            }
        });
    }


    /**
     * Sends metadata for one chunk: the file name, its MD5, the total chunk count and the index of
     * this chunk, so a file split into 5 chunks is described by five calls that share chunkCount 5
     * and vary currentChunk. No chunk bytes are passed here, and the presenter neither loops nor
     * tracks progress, so the caller must issue each chunk call itself. The reply string goes
     * straight to showUpFile.
     */
    @Override
    public void uploadFileChunk(@NonNull String userId, @NonNull String fileName, @NonNull String fileMd5, @NonNull int chunkCount, @NonNull int currentChunk) {
        repository.userUploadWork(userId, fileName, fileMd5, chunkCount, currentChunk, new ResultCallback<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.getUpError(msg);
            }

            @Override
            public void onSuccess(String s) {
                view.showUpFile(s);
            }
        });
    }


    /**
     * No setup work.
     */
    @Override
    public void start() {

    }
}
