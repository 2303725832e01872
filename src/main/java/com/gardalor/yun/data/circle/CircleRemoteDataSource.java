/*
 * Fetches circle articles and labels from the server through the shared ApiFactory.httpClient and
 * the WorksLabelApi service. Each request's response reaches a Callback<String> wrapped in
 * AesDecodeCallBack. That callback's onSuccess logs the text, parses it into a YqFilmApiResponse
 * with JsonUtils and a fastjson TypeReference, and compares ret with ApiFactory.SUCCESS_CODE. On a
 * match the data goes to the caller's typed callback; any other ret becomes onError with the
 * server's ret and msg, and transport errors are forwarded unchanged.
 */
package com.gardalor.yun.data.circle;

import androidx.annotation.NonNull;

import com.gardalor.yun.api.WorksLabelApi;
import com.gardalor.yun.config.ApiFactory;
import com.gardalor.yun.data.AesDecodeCallBack;
import com.gardalor.yun.data.YqFilmApiResponse;
import com.gardalor.yun.data.entity.CircleLabel;
import com.gardalor.yun.data.entity.SquareHome;

import java.util.List;

import com.alibaba.fastjson.TypeReference;

import mlnx.com.fangutils.Utils.JsonUtils;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.http.callback.ApiCallbacks;
import mlnx.com.fangutils.http.client.HttpClient;

public class CircleRemoteDataSource implements CircleDataSource {
    @Override
    public void getCircleArticle(@NonNull String labelId, @NonNull int page, @NonNull int pageSize, @NonNull final ApiCallbacks.Callback<SquareHome> callback) {
        HttpClient httpClient = ApiFactory.httpClient;
        // The inner string callback only relays transport errors; all payload handling happens in
        // its onSuccess below.
        httpClient.execute(httpClient.create(WorksLabelApi.class).getLabelWorks(labelId, page, pageSize), new AesDecodeCallBack(new ApiCallbacks.Callback<String>() {
            @Override
            public void onError(Throwable throwable, String errorCode, String errorMessage) {
                callback.onError(throwable, errorCode, errorMessage);
            }

            @Override
            public void onSuccess(String squareHomeString) {
                Logger.log(squareHomeString);
                try {
                    // The anonymous TypeReference subclass keeps the generic argument SquareHome
                    // at runtime, so the data elements are built as SquareHome objects rather than
                    // generic maps.
                    YqFilmApiResponse<SquareHome> squareHomeResponse = JsonUtils.parse(squareHomeString, new TypeReference<YqFilmApiResponse<SquareHome>>() {
                    });
                    // A reply that succeeded at the transport level can still carry a server
                    // error; only a ret equal to SUCCESS_CODE counts as success.
                    if (ApiFactory.SUCCESS_CODE.equals(squareHomeResponse.getRet())) {
                        //拿到数据
                        SquareHome shuffleBeans = squareHomeResponse.getData().get(0);
                        callback.onSuccess(shuffleBeans);
                    } else {
                        // Throwable is null because nothing was thrown; the error is described
                        // only by the server's ret and msg.
                        callback.onError(null, squareHomeResponse.getRet(), squareHomeResponse.getMsg());
                    }
                } catch (Exception e) {
                    // Parse errors arrive with null code and message, so callers must read the
                    // Throwable. Exceptions thrown by the caller's own onSuccess are also caught
                    // and sent back to the same callback as an error.
                    callback.onError(e, null, null);
                }
            }
        }));
    }

    @Override
    public void getCircleLabel(@NonNull final ApiCallbacks.Callback<List<CircleLabel>> callback) {
        HttpClient httpClient = ApiFactory.httpClient;
        // Same flow as getCircleArticle, but the whole data list is delivered instead of its first
        // element.
        httpClient.execute(httpClient.create(WorksLabelApi.class).getWorkLabels(), new AesDecodeCallBack(new ApiCallbacks.Callback<String>() {
            @Override
            public void onError(Throwable throwable, String errorCode, String errorMessage) {
                callback.onError(throwable, errorCode, errorMessage);
            }

            @Override
            public void onSuccess(String squareHomeString) {
                Logger.log(squareHomeString);
                try {
                    YqFilmApiResponse<CircleLabel> squareHomeResponse = JsonUtils.parse(squareHomeString, new TypeReference<YqFilmApiResponse<CircleLabel>>() {
                    });
                    if (ApiFactory.SUCCESS_CODE.equals(squareHomeResponse.getRet())) {
                        //拿到数据
                        final List<CircleLabel> circleLabelList = squareHomeResponse.getData();
                        // There is no emptiness check, so an empty list from the server reaches
                        // the caller as it is.
                        callback.onSuccess(circleLabelList);
                    } else {
                        callback.onError(null, squareHomeResponse.getRet(), squareHomeResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }
            }
        }));
    }
}
