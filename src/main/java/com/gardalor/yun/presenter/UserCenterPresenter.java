/*
 * Serves a user's work center and related actions through LoginUserRepository: paging the user's
 * works, loading and submitting complaints, fetching send-flower data and sending flowers. Each
 * method makes one repository call and reports back to the UserWordView, logging every error
 * through ErrorLogger first. A single Gson instance built in the constructor decodes the
 * send-flower response, which arrives as a raw string rather than a typed object.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.SendFlowerBean;
import com.gardalor.yun.data.entity.UserComplain;
import com.gardalor.yun.data.entity.UserWordCenter;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.util.ErrorLogger;
import com.google.gson.Gson;

import mlnx.com.fangutils.http.request.callback.ResultCallback;

public class UserCenterPresenter implements SearchContract.UserWordPresenter {


    private SearchContract.UserWordView view;
    private LoginUserRepository repository;
    /**
     * Reused for every send-flower response instead of creating a parser per call.
     */
    private Gson gson;

    public UserCenterPresenter(SearchContract.UserWordView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
        gson=new Gson();
    }

    /**
     * Pages are requested 10 at a time: loadUserWords(userId, 2) becomes userWorKCenter(userId, 2,
     * 10, ...).
     */
    @Override
    public void loadUserWords(@NonNull String userId, @NonNull int page) {
        repository.userWorKCenter(userId, page, 10, new ResultCallback<UserWordCenter>() {
            @Override
            public void onSuccess(UserWordCenter userWordCenter) {
                view.showUserWordCenter(userWordCenter);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.getUserWordCenterError(msg);
            }
        });
    }

    @Override
    public void loadUserComplain(@NonNull String userId) {
        repository.userComplainOp(userId, new ResultCallback<UserComplain>() {
            @Override
            public void onSuccess(UserComplain userComplain) {
                view.showUserComplain(userComplain);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.getUserComplainError(msg);
            }
        });
    }

    /**
     * The body and option are sent as given; on success the returned string is dropped and
     * submitSuccess takes no arguments.
     */
    @Override
    public void submitUserComplain(@NonNull String userId, @NonNull String body, @NonNull String option) {
        repository.userComplain(userId, body, option, new ResultCallback<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.submitError(msg);
            }

            @Override
            public void onSuccess(String s) {
                view.submitSuccess();
            }
        });
    }

    /**
     * Fetches send-flower data, not the work center. Its failures go to submitError, the same
     * callback submitUserComplain uses, so the view cannot tell the two failures apart by
     * callback.
     */
    @Override
    public void loadUserWordCenter() {
        repository.getSendFlowerData(new ResultCallback<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.submitError(msg);
            }

            @Override
            public void onSuccess(String s) {
                // Malformed JSON makes Gson throw here inside onSuccess, which reaches neither
                // onError nor showSendFlowerDialog.
                SendFlowerBean bean=gson.fromJson(s, SendFlowerBean.class);
                view.showSendFlowerDialog(bean);
            }
        });
    }

    /**
     * The flower count is passed without checks, so zero or negative values reach the repository;
     * the reply string is shown via sendSuccess.
     */
    @Override
    public void sendFlowers(@NonNull String userId, @NonNull String articleId, @NonNull int number) {
        repository.postSendFlower(userId, articleId, number, new ResultCallback<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.sendFailed(msg);
            }

            @Override
            public void onSuccess(String s) {
                view.sendSuccess(s);
            }
        });
    }

    @Override
    public void start() {

    }
}
