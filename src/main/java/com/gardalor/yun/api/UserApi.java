/*
 * Declares the POST endpoints the request wrapper uses, each returning the raw body as a String.
 * These cover sign-in, user info, works lists and paging, recharge and payment, achievements,
 * flowers, complaints and view statistics. Methods with @Field parameters are @FormUrlEncoded and
 * send one form field per parameter under the name in the annotation; the rest post no body
 * fields. Paths such as /site/sign-in, /user/flower-reward and /index/get-app-info-by-title repeat
 * entries in MainApi.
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
public interface UserApi {

    @POST("/site/sign-in")
    @FormUrlEncoded
    Call<String> signIn(@Field("mobile") String mobile, @Field("code") String code);

    @POST("/user/user-info")
    Call<String> getUserInfo();

    /**
     * Overloaded with the next method on the same path; this one sends no type field at all, which
     * is not the same as sending a type value.
     */
    @POST("/works/qz-list")
    @FormUrlEncoded
    Call<String> getLabelWorks(
            @Field("label_id") String labelId,
            @Field("page") int page,
            @Field("page_size") int pageSize
    );

    /**
     * Adds a type field; the short-video list calls this with type 2.
     */
    @POST("/works/qz-list")
    @FormUrlEncoded
    Call<String> getLabelWorks(
            @Field("label_id") String labelId,
            @Field("page") int page,
            @Field("page_size") int pageSize,
            @Field("type") int type
    );

    /**
     * word is always sent, so a caller wanting no filter must still pass a value.
     */
    @POST("/works/index")
    @FormUrlEncoded
    Call<String> getWorksIndex(
            @Field("page") int page,
            @Field("page_size") int pageSize,
            @Field("word") String word
    );

    /**
     * works_id is an int here, while setUserWorksLooks sends works_id as a String; both become the
     * same form text.
     */
    @POST("/works/video-info")
    @FormUrlEncoded
    Call<String> getVideoInfo(
            @Field("works_id") int worksId,
            @Field("page") int page,
            @Field("is_young_model") int isYoungModel
    );

    @POST("/works/set-user-works-looks")
    @FormUrlEncoded
    Call<String> setUserWorksLooks(
            @Field("works_id") String worksId
    );

    @POST("/user/upload-list")
    @FormUrlEncoded
    Call<String> getUploadList(
            @Field("page") int page,
            @Field("page_size") int pageSize
    );

    @POST("/payment/format-args")
    @FormUrlEncoded
    Call<String> formatPaymentArgs(
            @Field("order_sn") String orderSn);

    @POST("/common/send-sms")
    @FormUrlEncoded
    Call<String> sendSms(
            @Field("mobile") String mobile
    );

    /**
     * Parameter names follow the form fields; callers pass their own values in this positional
     * order.
     */
    @POST("/user/recharge-sub")
    @FormUrlEncoded
    Call<String> submitRecharge(
            @Field("level_id") int levelId,
            @Field("pay_type") int payType,
            @Field("environment") int environment,
            @Field("from") int from,
            @Field("works_id") int worksId,
            @Field("api_code") String apiCode
    );

    @POST("/common/check-app-version-upgrade")
    Call<String> checkAppVersion();

    @POST("/user/flower-package")
    Call<String> getFlowerPackage();

    @POST("/user/recharge-info")
    Call<String> getRechargeInfo();

    @POST("/activity/recommend")
    Call<String> getRecommendList();

    @POST("/activity/young-model")
    @FormUrlEncoded
    Call<String> getYoungModel(
            @Field("page") int page,
            @Field("page_size") int pageSize
    );

    @POST("/works/recommend-video-list")
    Call<String> getRecommendVideoList();

    @POST("/works/new-labels")
    Call<String> getNewLabels();

    @POST("/user/works-recommend-handle")
    @FormUrlEncoded
    Call<String> handleWorksRecommend(
            @Field("works_id") int worksId,
            @Field("is_recommend") int isRecommend
    );

    /**
     * Fields map as type, works_id, is_preview, imgs; the image statistics call sets type 1 and
     * the video call sets type 2.
     */
    @POST("/user/set-works-view")
    @FormUrlEncoded
    Call<String> setWorksView(
            @Field("type") int type,
            @Field("works_id") int worksId,
            @Field("is_preview") int isPreview,
            @Field("imgs") String imgs
    );

    @POST("/user/flower-reward")
    @FormUrlEncoded
    Call<String> rewardFlower(@Field("works_uid") String worksUid, @Field("works_id") String worksId, @Field("num") int num);

    @POST("/user/complain")
    @FormUrlEncoded
    Call<String> getComplain(@Field("works_uid") String worksUid);

    @POST("/user/complain-sub")
    @FormUrlEncoded
    Call<String> submitComplain(@Field("works_uid") String worksUid, @Field("works_id") String worksId, @Field("content") String content);

    @POST("/user/my-title")
    Call<String> getMyTitle();

    /**
     * Takes a type and posts to get-achievement, while getMyAchievement posts to my-achievement
     * with no fields.
     */
    @POST("/user/get-achievement")
    @FormUrlEncoded
    Call<String> getAchievement(@Field("type") int type);

    @POST("/user/my-achievement")
    Call<String> getMyAchievement();

    @POST("/user/use-achievement")
    @FormUrlEncoded
    Call<String> useAchievement(@Field("type") int type);

    @POST("/user/bind-mobile")
    @FormUrlEncoded
    Call<String> bindMobile(@Field("mobile") String mobile, @Field("code") String code);

    @POST("/index/get-app-info-by-title")
    @FormUrlEncoded
    Call<String> getAppInfoByTitle(@Field("title") String title);

}
