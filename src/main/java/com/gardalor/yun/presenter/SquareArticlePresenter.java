/*
 * Drives a square article screen from SquareUserRepository: one method fetches the search index,
 * another fetches a page of articles for a key. Both follow the same shape, forwarding results to
 * the SquareView and, on failure, logging through ErrorLogger before passing just the message on.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SquareHome;
import com.gardalor.yun.data.square.SquareUserRepository;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.request.callback.ResultCallback;

public class SquareArticlePresenter implements SearchContract.SquareArticlePresenter {

    private SearchContract.SquareView view;
    private SquareUserRepository repository;

    public SquareArticlePresenter(SearchContract.SquareView view, SquareUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadSquareSearch() {
        repository.getSearchKey(new ResultCallback<SearchIndex>() {
            @Override
            public void onSuccess(SearchIndex searchIndex) {
                view.showSquareSearch(searchIndex);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.getSquareSearchError(msg);
            }
        });
    }

    /**
     * Page size is fixed at 10 and the page number is passed through without adjustment, so
     * loadSquareArticlePage(3, key) becomes getSquareArticle(3, 10, key, ...).
     */
    @Override
    public void loadSquareArticlePage(int page, String key) {
        repository.getSquareArticle(page, 10, key, new ResultCallback<SquareHome>() {
            @Override
            public void onSuccess(SquareHome squareHome) {
                view.showSquareArticle(squareHome);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.getSquareArticleError(msg);
            }
        });
    }


    /**
     * No setup; each request is triggered explicitly by the view.
     */
    @Override
    public void start() {

    }
}
