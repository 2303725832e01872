/*
 * Declares four POST endpoints for flower features, each returning the raw body as a String. The
 * two that carry fields are form-encoded, with page and page_size for the record list and mobile
 * and goods_id for an exchange.
 */
package com.gardalor.yun.api;

import mlnx.com.fangutils.http.annotation.ApiConfig;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ApiConfig(
        //设置data的解析格式
        bodyDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
)
public interface FlowerApi {

    @POST("/user/hot-list")
    Call<String> getHotList();

    @POST("/user/flower-market")
    Call<String> getFlowerMarket();

    @POST("/user/flower-record")
    @FormUrlEncoded
    Call<String> getFlowerRecords(@Field("page") int page, @Field("page_size") int pageSize);

    @POST("/user/flower-market-exchange")
    @FormUrlEncoded
    Call<String> exchangeFlowerGoods(@Field("mobile") String mobile, @Field("goods_id") String goodsId);
}
