/*
 * Backs a download screen. It reads the stored download list, refreshes it, loads a word's detail,
 * and inserts or updates a download record. Each of these is one LoginUserRepository call whose
 * callback passes the result on, or logs the error and passes its message on. The type passed to
 * loadDownloadFiles is never sent to the repository; it only travels back to the view with the
 * list or error. refreshDownloadList puts -1 in that slot.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.util.ErrorLogger;

import java.util.List;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class DownloadPresenter implements UserContract.DownloadPresenter {
    private UserContract.DownloadView view;
    private LoginUserRepository repository;

    public DownloadPresenter(UserContract.DownloadView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDownloadFiles(int type) {
        // getDownloadFile takes no filter, so the same list comes back whatever type is passed.
        // For example, a call with type 2 shows that list with 2.
        this.repository.getDownloadFile(new HttpCallback.ResultCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> downloadFiles) {
                view.showDownloadFiles(downloadFiles, type);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.getDownloadFileError(message, type);
            }
        });
    }

    /**
     * Uses refreshDownloadFile instead of getDownloadFile, and reports to the same view methods as
     * loadDownloadFiles.
     */
    @Override
    public void refreshDownloadList() {
        this.repository.refreshDownloadFile(new HttpCallback.ResultCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> downloadFiles) {
                // -1 fills the type slot for both outcomes of a refresh, so the view sees -1
                // instead of a caller's type.
                view.showDownloadFiles(downloadFiles, -1);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.getDownloadFileError(message, -1);
            }
        });
    }

    @Override
    public void loadWordDetail(@NonNull String wordId) {
        // Only the word id is passed; the detail comes back as a WordDetail object.
        this.repository.userWordDetail(wordId, new HttpCallback.ResultCallback<WordDetail>() {
            @Override
            public void onSuccess(WordDetail wordDetail) {
                view.showWordDetail(wordDetail);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.getWordDetailError(message);
            }
        });
    }

    @Override
    public void insertDownloadFile(DownloadFile file) {
        // The reply string is not read, so insertSuccess tells the view only that the insert went
        // through.
        this.repository.insertDownloadFile(file, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.insertSuccess();
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.insertError(message);
            }
        });
    }

    @Override
    public void updateDownloadFile(DownloadFile file) {
        // As with insert, the reply is ignored and updateDownloadFileSuccess carries no data.
        this.repository.updateDownloadFile(file, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.updateDownloadFileSuccess();
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                // Errors are logged before the view is told, the same order as the other calls
                // here.
                ErrorLogger.log(throwable, code, message);
                view.updateDownloadFileError(message);
            }
        });
    }
}
