/*
 * Process-wide singleton that implements CircleDataSource by forwarding both fetches to its remote
 * source. init must run with both sources before any fetch; otherwise circleRemoteDataSource is
 * still null and the call throws NullPointerException. clearAll does nothing.
 */
package com.gardalor.yun.data.circle;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.ClearAll;
import com.gardalor.yun.data.entity.CircleLabel;
import com.gardalor.yun.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.http.callback.ApiCallbacks;

public class CircleRepository implements CircleDataSource, ClearAll {
    /**
     * volatile makes the fully constructed instance visible to other threads in the double-checked
     * locking below.
     */
    private static volatile CircleRepository instance = null;
    private CircleRemoteDataSource circleRemoteDataSource;
    private CircleLocalDataSource circleLocalDataSource;

    public static CircleRepository getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CircleRepository.class) {
                if (instance == null) {
                    instance = new CircleRepository();
                }
            }
        }

        return instance;
    }

    @Override
    public void getCircleArticle(@NonNull String labelId, @NonNull int page, @NonNull int pageSize, @NonNull ApiCallbacks.Callback<SquareHome> callback) {
        circleRemoteDataSource.getCircleArticle(labelId, page, pageSize, callback);
    }

    @Override
    public void getCircleLabel(@NonNull ApiCallbacks.Callback<List<CircleLabel>> callback) {
        circleRemoteDataSource.getCircleLabel(callback);
    }

    @Override
    public void clearAll() {
    }

    /**
     * Replaces both sources on every call, so a later init redirects every following fetch.
     */
    public void init(@NonNull CircleLocalDataSource circleLocalDataSource, @NonNull CircleRemoteDataSource circleRemoteDataSource) {
        this.circleLocalDataSource = circleLocalDataSource;
        this.circleRemoteDataSource = circleRemoteDataSource;
    }
}
