/*
 * Declares POST endpoints for search: suggested words, title search, and a works search that adds
 * type and label_id to the /works/index path. It also covers comment chat for a work and setting a
 * user's comment config, all returning raw String bodies.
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
public interface WorksSearchApi {
    @POST("/works/search-words")
    Call<String> getSearchWords();

    /**
     * The first parameter is named commentsId but is sent as the works_id field.
     */
    @POST("/works/set-user-works-comments")
    @FormUrlEncoded
    Call<String> setUserWorksComments(@Field("works_id") String commentsId,
                                      @Field("config_id") String configId);

    @POST("/works/comments-chat")
    @FormUrlEncoded
    Call<String> getCommentsChat(@Field("works_id") String worksId);

    @POST("/works/search-title")
    @FormUrlEncoded
    Call<String> searchTitle(@Field("word") String word);

    /**
     * Same path as UserApi.getWorksIndex with two extra int fields; UserApi's version sends only
     * page, page_size and word.
     */
    @POST("/works/index")
    @FormUrlEncoded
    Call<String> searchWorks(@Field("page") int page, @Field("page_size") int pageSize, @Field("word") String word,
            @Field("type") int type, @Field("label_id") int labelId);
}
