/*
 * Loads a page of articles for one circle from CircleRepository. The page goes to the view as a
 * SquareHome, or the error is logged and its message shown.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.circle.CircleRepository;
import com.gardalor.yun.data.entity.SquareHome;
import com.gardalor.yun.contract.CircleContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class CircleArticlePresenter implements CircleContract.CircleArticlePresenter {
    private CircleRepository repository;
    private CircleContract.CircleArticleView view;

    /**
     * Keeps the repository and view passed in. start does nothing, so loading begins only with
     * loadCircleArticle.
     */
    public CircleArticlePresenter(CircleContract.CircleArticleView view, CircleRepository repository) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadCircleArticle(String circleId, int page) {
        // The page size is fixed at 10 here, so callers choose only circleId and page, and each
        // page arrives as one SquareHome.
        this.repository.getCircleArticle(circleId, page, 10, new HttpCallback.ResultCallback<SquareHome>() {
            @Override
            public void onSuccess(SquareHome squareHome) {
                view.showCircleArticle(squareHome);
            }

            @Override
            public void onError(Throwable throwable, String code, String message) {
                // The throwable and code are only logged; the view gets just the message.
                ErrorLogger.log(throwable, code, message);
                view.getCircleArticleError(message);
            }
        });
    }
}
