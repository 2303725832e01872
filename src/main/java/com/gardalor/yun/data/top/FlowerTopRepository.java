/*
 * Single process-wide entry point for flower data. getInstance lazily creates the one instance,
 * and init then stores the two sources. Each data call forwards its arguments and callback to the
 * remote source unchanged, so results and errors reach the caller only through that callback.
 */
package com.gardalor.yun.data.top;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.ClearAll;

import mlnx.com.fangutils.http.callback.HttpCallback;

/**
 * Process-wide facade over the flower data; every call goes to the remote source. init must run
 * before any call.
 */
public class FlowerTopRepository implements FlowerTopDataSource, ClearAll {
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed, which
     * the double-checked lock in getInstance relies on.
     */
    private static volatile FlowerTopRepository instance = null;
    private FlowerTopLocalDataSource flowerTopLocalDataSource;
    private FlowerTopRemoteDataSource flowerTopRemoteDataSource;

    public static FlowerTopRepository getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (FlowerTopRepository.class) {
                if (instance == null) {
                    instance = new FlowerTopRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Calling it again replaces both sources for all later calls.
     */
    public void init(@NonNull FlowerTopLocalDataSource flowerTopLocalDataSource, @NonNull FlowerTopRemoteDataSource flowerTopRemoteDataSource) {
        this.flowerTopLocalDataSource = flowerTopLocalDataSource;
        this.flowerTopRemoteDataSource = flowerTopRemoteDataSource;
    }

    @Override
    public void getFlowerMarketList(@NonNull HttpCallback.ResultCallback<String> callback) {
        // Throws NullPointerException if init has not run yet, because the remote field is still
        // null.
        flowerTopRemoteDataSource.getFlowerMarketList(callback);
    }

    @Override
    public void getFlowerTopList(@NonNull HttpCallback.ResultCallback<String> callback) {
        flowerTopRemoteDataSource.getFlowerTopList(callback);
    }

    @Override
    public void postMarketExchange(@NonNull String mobile, @NonNull String goodsId, @NonNull HttpCallback.ResultCallback<String> callback) {
        flowerTopRemoteDataSource.postMarketExchange(mobile, goodsId, callback);
    }

    @Override
    public void getFlowerRecord(@NonNull int page, @NonNull int pageSize, @NonNull HttpCallback.ResultCallback<String> callback) {
        flowerTopRemoteDataSource.getFlowerRecord(page, pageSize, callback);
    }

    /**
     * Nothing is cached here, so there is nothing to clear.
     */
    @Override
    public void clearAll() {
    }
}
