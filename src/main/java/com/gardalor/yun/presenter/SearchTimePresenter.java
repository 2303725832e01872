/*
 * Loads search-time records for a given key from SquareUserRepository and passes either the list
 * or the error message to the SearchTimeView, logging errors through ErrorLogger before the view
 * sees them.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.entity.SearchTime;
import com.gardalor.yun.data.square.SquareUserRepository;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.util.ErrorLogger;

import java.util.List;

import mlnx.com.fangutils.http.request.callback.ResultCallback;

public class SearchTimePresenter implements SearchContract.SearchTimePresenter {

    private SearchContract.SearchTimeView mView;
    private SquareUserRepository mRepository;

    public SearchTimePresenter(SearchContract.SearchTimeView mView, SquareUserRepository mRepository) {
        this.mView = mView;
        this.mRepository = mRepository;
    }

    /**
     * The key is forwarded unchanged; this presenter does no validation or filtering of it.
     */
    @Override
    public void loadSearchTimes(String key) {
        mRepository.getSearchTime(key, new ResultCallback<List<SearchTime>>() {
            @Override
            public void onSuccess(List<SearchTime> searchTimes) {
                mView.showSearchTimes(searchTimes);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ErrorLogger.log(e, code, msg);
                mView.getSearchTimeError(msg);
            }
        });
    }

    /**
     * No setup; loading starts only with loadSearchTimes.
     */
    @Override
    public void start() {

    }
}
