/*
 * Saves a search keyword for a search view through SquareUserRepository and reports whether the
 * insert worked; failures are logged before the view is told.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.Nullable;

import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.data.entity.SearchKey;
import com.gardalor.yun.data.square.SquareUserRepository;
import com.gardalor.yun.util.ErrorLogger;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class SearchKeyPresenter implements SearchContract.SearchKeyPresenter {
    private SearchContract.SearchKeyView view;
    private SquareUserRepository repository;

    public SearchKeyPresenter(SearchContract.SearchKeyView view, SquareUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void saveSearchKey(@Nullable SearchKey keyword) {
        // The keyword may be null, as its annotation allows, and is handed on without a check, so
        // null handling is left to insertLocalSearchKey; the success body is ignored.
        repository.insertLocalSearchKey(keyword, new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.insertSuccess();
            }

            @Override
            public void onError(Throwable e, String errCode, String msg) {
                ErrorLogger.log(e, errCode, msg);
                view.insertError(msg);
            }
        });
    }
}
