/*
 * Network side of the flower data. Each method builds a FlowerApi proxy from the shared
 * ApiFactory.httpClient, starts the call, and wraps the caller's callback in AesDecodeCallBack, so
 * only decoded text reaches it. The three list methods route through rawJson, which logs and
 * forwards the text. The exchange instead parses the reply envelope itself and turns its ret into
 * success or error.
 */
package com.gardalor.yun.data.top;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.gardalor.yun.api.FlowerApi;
import com.gardalor.yun.config.ApiFactory;
import com.gardalor.yun.data.AesDecodeCallBack;
import com.gardalor.yun.data.YqFilmApiResponse;

import mlnx.com.fangutils.Utils.JsonUtils;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.http.callback.HttpCallback;
import mlnx.com.fangutils.http.client.HttpClient;

/**
 * Calls FlowerApi through the shared ApiFactory.httpClient. Each reply is decoded by
 * AesDecodeCallBack; the list calls hand the decoded JSON text on unparsed.
 */
public class FlowerTopRemoteDataSource implements FlowerTopDataSource {

    @Override
    public void getFlowerMarketList(@NonNull HttpCallback.ResultCallback<String> callback) {
        // A new proxy is created on every call; no instance is cached.
        HttpClient httpClient = ApiFactory.httpClient;
        httpClient.execute(httpClient.create(FlowerApi.class).getFlowerMarket(), new AesDecodeCallBack(rawJson(callback)));
    }

    @Override
    public void getFlowerTopList(@NonNull HttpCallback.ResultCallback<String> callback) {
        HttpClient httpClient = ApiFactory.httpClient;
        // Same path as the market list; only the endpoint differs.
        httpClient.execute(httpClient.create(FlowerApi.class).getHotList(), new AesDecodeCallBack(rawJson(callback)));
    }

    @Override
    public void getFlowerRecord(@NonNull int page, @NonNull int pageSize, @NonNull HttpCallback.ResultCallback<String> callback) {
        HttpClient httpClient = ApiFactory.httpClient;
        // page and pageSize go to the endpoint unchanged, with no range check here.
        httpClient.execute(httpClient.create(FlowerApi.class).getFlowerRecords(page, pageSize), new AesDecodeCallBack(rawJson(callback)));
    }

    @Override
    public void postMarketExchange(@NonNull String mobile, @NonNull String goodsId, @NonNull final HttpCallback.ResultCallback<String> callback) {
        HttpClient httpClient = ApiFactory.httpClient;
        httpClient.execute(httpClient.create(FlowerApi.class).exchangeFlowerGoods(mobile, goodsId), new AesDecodeCallBack(
                new HttpCallback.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.log(result);
                        try {
                            // Parsed as an envelope whose payload type is String, of which only
                            // ret and msg are read.
                            YqFilmApiResponse<String> response = JsonUtils.parse(result, new TypeReference<YqFilmApiResponse<String>>() {
                            });
                            // The server's message is what the screen shows, on success as on failure.
                            if (ApiFactory.SUCCESS_CODE.equals(response.getRet())) {
                                callback.onSuccess(response.getMsg());
                            } else {
                                // There is no Throwable here, so null is passed, and the server's
                                // ret and msg serve as the code and the text.
                                callback.onError(null, response.getRet(), response.getMsg());
                            }
                        } catch (Exception e) {
                            // Reached on unparseable text, or when parse yields null and getRet
                            // then throws; the caller gets the exception with no code or message.
                            callback.onError(e, null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String code, String error) {
                        // Transport or decode failures pass through untouched.
                        callback.onError(e, code, error);
                    }
                }));
    }

    /**
     * Passes the decoded reply text to the caller as it is, and failures unchanged.
     */
    private HttpCallback.ResultCallback<String> rawJson(@NonNull final HttpCallback.ResultCallback<String> callback) {
        return new HttpCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Logged before forwarding, so every list reply appears in the log even if the
                // caller then fails on it.
                Logger.log(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String code, String error) {
                callback.onError(e, code, error);
            }
        };
    }
}
