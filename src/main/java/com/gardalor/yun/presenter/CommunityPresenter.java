/*
 * Connects a comment and community view to two data sources. Most requests go through the injected
 * LoginUserRepository, while sendComment and lookUserWork fetch the square repository from
 * RepositoryFactory on each call. Each method starts one asynchronous request and gives it a
 * callback with two outcomes: a result goes to a matching view method, and a failure is first
 * passed to ErrorLogger and then its message to the view. Apart from the view and the repository,
 * the only state is a Gson instance, which loadComments uses to parse raw JSON.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.ArticleComment;
import com.gardalor.yun.data.entity.SendFlowerBean;
import com.gardalor.yun.data.entity.UserComplain;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.util.ErrorLogger;
import com.google.gson.Gson;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class CommunityPresenter implements SearchContract.CommentPresenter {
    private SearchContract.CommentView view;
    private LoginUserRepository repository;
    /**
     * Created once in the constructor and reused; only loadComments parses with it, because that
     * request returns a raw JSON string instead of a typed entity.
     */
    private Gson gson;

    public CommunityPresenter(SearchContract.CommentView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
        gson = new Gson();
    }

    /**
     * Empty, so nothing is loaded on start and the view must call the load methods itself.
     */
    @Override
    public void start() {

    }

    @Override
    public void submitSubComment(@NonNull String pid) {
        // The pid is forwarded to userWorkLook; the success body is ignored, and only the fact of
        // success reaches the view.
        repository.userWorkLook(pid, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.userWorkLookSuccess();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.userWorkLookError(msg);
            }
        });
    }

    @Override
    public void sendComment(@NonNull String uid, @NonNull String content) {
        // This uses the square repository, not the injected one, looked up from RepositoryFactory
        // on every call.
        RepositoryFactory.getSquareUserRepository().subComment(uid, content, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.subCommentSuccess();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.subCommentError(msg);
            }
        });
    }

    @Override
    public void loadWordDetail(String id) {
        repository.userWordDetail(id, new HttpCallback.ResultCallback<WordDetail>() {
            @Override
            public void onSuccess(WordDetail wordDetail) {
                view.showWordDetail(wordDetail);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getWordDetailError(msg);
            }
        });
    }

    @Override
    public void lookUserWork(@NonNull String uid) {
        // Uses the square repository like sendComment and hands the parsed ArticleComment
        // unchanged to showComments.
        RepositoryFactory.getSquareUserRepository().getComments(uid, new HttpCallback.ResultCallback<ArticleComment>() {
            @Override
            public void onSuccess(ArticleComment articleComment) {
                view.showComments(articleComment);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getCommentError(msg);
            }
        });
    }

    @Override
    public void submitComplain(@NonNull String title, @NonNull String desc, @NonNull String mobile) {
        // All three values go to the server unchanged, and the response string is dropped on
        // success.
        repository.userComplain(title, desc, mobile, new HttpCallback.ResultCallback<String>() {

            @Override
            public void onSuccess(String s) {
                view.submitSuccess();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.submitError(msg);
            }
        });
    }

    @Override
    public void loadUserComplain(@NonNull String type) {
        repository.userComplainOp(type, new HttpCallback.ResultCallback<UserComplain>() {
            @Override
            public void onSuccess(UserComplain userComplain) {
                view.showUserComplain(userComplain);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.getUserComplainError(msg);
            }
        });
    }

    @Override
    public void sendFlower(@NonNull String sn, @NonNull String token, @NonNull int flowerNum) {
        // Unlike the other String requests here, the success body s is passed on to sendSuccess,
        // so the view receives the server's text.
        repository.postSendFlower(sn, token, flowerNum, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.sendSuccess(s);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.sendFailed(msg);
            }
        });
    }

    @Override
    public void loadComments() {
        repository.getSendFlowerData(new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Gson turns the raw response into a SendFlowerBean, which goes straight to the
                // dialog without any field being checked here.
                SendFlowerBean flowerBean = gson.fromJson(json, SendFlowerBean.class);
                view.showSendFlowerDialog(flowerBean);
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                // Failures are reported through submitError, the same view callback that
                // submitComplain uses, so the callback alone does not tell the view which request
                // failed.
                view.submitError(msg);
            }
        });
    }
}
