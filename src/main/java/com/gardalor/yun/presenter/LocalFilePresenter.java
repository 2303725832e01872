/*
 * Manages the locally stored download list and the login user for one screen. It loads or
 * refreshes each through LoginUserRepository and passes each result, or the logged error's
 * message, to the view. Deleting first removes the record through the repository. Only in that
 * call's success callback are the files' directories removed from disk and the view told which
 * files went. deleteFileRecursively works depth first, so children are removed before their
 * parent.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.LoginUser;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.util.ErrorLogger;

import java.io.File;
import java.util.List;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class LocalFilePresenter implements UserContract.DownloadFilePresenterContract {
    private UserContract.DownloadFileView view;
    private LoginUserRepository repository;

    public LocalFilePresenter(UserContract.DownloadFileView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDownloadFiles() {
        // Reads the stored list; refreshDownloadFile below uses the refresh call but reports
        // through the same view methods, so the view cannot tell the two apart.
        repository.getDownloadFile(new HttpCallback.ResultCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> files) {
                view.showDownloadFiles(files);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.geDownloadFileError(message);
            }
        });
    }

    @Override
    public void refreshDownloadFile() {
        repository.refreshDownloadFile(new HttpCallback.ResultCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> files) {
                view.showDownloadFiles(files);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.geDownloadFileError(message);
            }
        });
    }

    /**
     * Same pattern for the user: load and refresh both end in shoLoginUser or getLoginUserError.
     */
    @Override
    public void loadLoginUser() {
        repository.getLoginUser(new HttpCallback.ResultCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser loginUser) {
                view.shoLoginUser(loginUser);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.getLoginUserError(message);
            }
        });
    }

    @Override
    public void refreshLoginUser() {
        repository.refreshLoginUser(new HttpCallback.ResultCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser loginUser) {
                view.shoLoginUser(loginUser);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                ErrorLogger.log(throwable, code, message);
                view.getLoginUserError(message);
            }
        });
    }

    /**
     * Deletes the record before the disk files. If the repository reports an error, the files on
     * disk are left where they are and only delLocalError is called.
     */
    @Override
    public void deleteDownloadFile(DownloadFile downloadFile) {
        // Catches exceptions thrown while starting the repository call. If the repository runs the
        // callback on the calling thread, exceptions from the disk cleanup or the view land here
        // too.
        try {
            repository.deleteDownloadFile(downloadFile, new HttpCallback.ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // getfDir gives the path of the file's directory, and the whole tree under it
                    // is removed, not just one file.
                    deleteFileRecursively(new File(downloadFile.getfDir()));
                    // The view is told only after the disk cleanup has run, and it gets back the
                    // same DownloadFile object it asked to delete.
                    view.delLocalSuccess(downloadFile);
                }

                @Override
                public void onError(Throwable throwable, String code, String message) {
                    view.delLocalError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // On this path the view gets the fixed text "error" instead of a repository message.
            this.view.delLocalError("error");
        }
    }

    @Override
    public void deleteMoreDownloadFiles(List<DownloadFile> files) {
        try {
            repository.deleteMoreDownloadFile(files, new HttpCallback.ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // One repository call covers the whole batch; then each file's directory is
                    // removed in list order. For example, three files means three trees removed,
                    // then one delLocalMoreSuccess with all three.
                    for (DownloadFile file : files) {
                        deleteFileRecursively(new File(file.getfDir()));
                    }
                    view.delLocalMoreSuccess(files);
                }

                @Override
                public void onError(Throwable throwable, String code, String message) {
                    // Unlike the loaders above, delete errors go straight to the view without
                    // ErrorLogger.
                    view.delLocalError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.view.delLocalError("error");
        }
    }

    /**
     * Handles either a directory or a single file path, calling itself on each child.
     */
    private void deleteFileRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFileRecursively(files[i]);
            }
            // The directory is deleted last, once its children are gone, because File.delete does
            // not remove a non-empty directory.
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }
}
