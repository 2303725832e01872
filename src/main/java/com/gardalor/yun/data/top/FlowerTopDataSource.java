package com.gardalor.yun.data.top;

import androidx.annotation.NonNull;

import mlnx.com.fangutils.http.callback.HttpCallback;

/**
 * Flower ranking, flower market, exchanges and flower records. The lists arrive as the reply's
 * JSON text, which the presenters parse; the exchange answers with the server's message.
 */
public interface FlowerTopDataSource {

    void getFlowerMarketList(@NonNull HttpCallback.ResultCallback<String> callback);

    void getFlowerTopList(@NonNull HttpCallback.ResultCallback<String> callback);

    void postMarketExchange(@NonNull String mobile, @NonNull String goodsId, @NonNull HttpCallback.ResultCallback<String> callback);

    void getFlowerRecord(@NonNull int page, @NonNull int pageSize, @NonNull HttpCallback.ResultCallback<String> callback);
}
