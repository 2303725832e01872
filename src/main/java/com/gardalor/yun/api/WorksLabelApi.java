/*
 * Declares two POST endpoints returning raw String bodies: one fetches the works label list, and
 * one pages the works for a label through the form-encoded /works/qz-list path that UserApi also
 * declares.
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
public interface WorksLabelApi {
    @POST("/works/labels")
    Call<String> getWorkLabels();

    @POST("/works/qz-list")
    @FormUrlEncoded
    Call<String> getLabelWorks(
            @Field("label_id") String labelId,
            @Field("page") int page,
            @Field("page_size") int pageSize
    );
}
