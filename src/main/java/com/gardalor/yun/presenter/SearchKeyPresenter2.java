/*
 * Bridges a square search view to SquareUserRepository: each public method makes one repository
 * call and routes the outcome to a matching view callback, logging failures through ErrorLogger
 * first. Three requests exist: the remote search index, the locally stored search keys, and
 * clearing those keys. No state is shared beyond the two collaborators passed to the constructor,
 * and no call order is required.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SearchKey;
import com.gardalor.yun.data.square.SquareUserRepository;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.util.ErrorLogger;

import java.util.List;

import mlnx.com.fangutils.http.request.callback.ResultCallback;

public class SearchKeyPresenter2 implements SearchContract.SquarePresenter {

    private SquareUserRepository repository;
    private SearchContract.SquareSearchView view;

    public SearchKeyPresenter2(SearchContract.SquareSearchView view, SquareUserRepository repository) {
        this.repository = repository;
        this.view = view;
    }

    /**
     * Fetches the search index via getSearchKey; success hands the whole SearchIndex to
     * showSquareSearch, while failure passes only the message to getSquareSearchError.
     */
    @Override
    public void loadSquareArticle() {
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
     * Reads search keys from the repository's local store and shows the list exactly as returned.
     */
    @Override
    public void loadSquareKeys() {
        repository.getLocalSearchKey(new ResultCallback<List<SearchKey>>() {
            @Override
            public void onSuccess(List<SearchKey> mSearchKeys) {
                view.showSearchKeys(mSearchKeys);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.showSearchError(msg);
            }
        });


    }

    /**
     * Deletes all locally stored search keys rather than loading anything; on success it calls
     * showSearchLoading and discards the returned string.
     */
    @Override
    public void loadSquareHome() {
        repository.delAllLocalSearchKey(new ResultCallback<String>() {
            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                view.showSquareSearchFailed(msg);
            }

            @Override
            public void onSuccess(String s) {
                view.showSearchLoading();
            }
        });
    }

    /**
     * Empty: nothing loads until one of the load methods is called.
     */
    @Override
    public void start() {

    }
}
