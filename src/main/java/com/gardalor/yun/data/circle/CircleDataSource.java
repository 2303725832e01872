/*
 * Contract for loading circle content asynchronously: each method returns nothing and delivers
 * either its result or an error through the ApiCallbacks callback it is given.
 */
package com.gardalor.yun.data.circle;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.CircleLabel;
import com.gardalor.yun.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.http.callback.ApiCallbacks;

public interface CircleDataSource {
    void getCircleArticle(@NonNull String labelId, @NonNull int page, @NonNull int pageSize, @NonNull ApiCallbacks.Callback<SquareHome> callback);

    void getCircleLabel(@NonNull ApiCallbacks.Callback<List<CircleLabel>> callback);
}
