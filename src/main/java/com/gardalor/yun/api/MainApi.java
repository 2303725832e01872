/*
 * Declares POST endpoints for sign-in, payment, uploads, downloads, refunds, profile edits,
 * flowers, complaints and app info. Each returns the undecoded body as a String for a caller to
 * parse. Several endpoints here are also declared in UserApi with the same path and fields, so a
 * request can be built from either interface. Methods that take @Field values are @FormUrlEncoded;
 * the file upload is @Multipart and passes type and from as HTTP headers instead of form fields.
 */
package com.gardalor.yun.api;

import java.util.List;

import mlnx.com.fangutils.http.annotation.ApiConfig;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@ApiConfig(
        //设置data的解析格式
        bodyDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
)
public interface MainApi {
    /**
     * Same path and fields as UserApi.signIn.
     */
    @POST("/site/sign-in")
    @FormUrlEncoded
    Call<String> signIn(@Field("mobile") String mobile, @Field("code") String code);

    @POST("/site/index")
    Call<String> getSiteIndex();

    @POST("/payment/format-args")
    @FormUrlEncoded
    Call<String> formatPaymentArgs(@Field("order_sn") String orderSn);

    @POST("/payment/alipay-exception-result")
    @FormUrlEncoded
    Call<String> reportAlipayException(@Field("result") String result, @Field("order_sn") String orderSn);

    /**
     * is_up and type are ints; the cover image is sent as a string value, not as file data, since
     * this is form-encoded.
     */
    @POST("/user/works-upload")
    @FormUrlEncoded
    Call<String> uploadWorks(
            @Field("title") String title,
            @Field("type") int type,
            @Field("cover_img") String coverImg,
            @Field("content") String content,
            @Field("is_up") int isUp
    );

    @POST("/user/works-upload-start")
    Call<String> startWorksUpload();

    @POST("/user/user-info")
    Call<String> getUserInfo();

    @POST("/works/works-info")
    @FormUrlEncoded
    Call<String> getWorksInfo(
            @Field("works_id") String worksId
    );

    @POST("/works/set-user-works-looks")
    @FormUrlEncoded
    Call<String> setUserWorksLooks(
            @Field("works_id") String worksId
    );

    /**
     * Same path as UserApi.getUploadList, under a different method name.
     */
    @POST("/user/upload-list")
    @FormUrlEncoded
    Call<String> getUploadListPage(
            @Field("page") int page,
            @Field("page_size") int pageSize
    );

    /**
     * Same path and six fields as UserApi.submitRecharge; api_code is the only string field.
     */
    @POST("/user/recharge-sub")
    @FormUrlEncoded
    Call<String> submitRechargeSub(
            @Field("level_id") int levelId,
            @Field("pay_type") int payType,
            @Field("environment") int environment,
            @Field("from") int from,
            @Field("works_id") int worksId,
            @Field("api_code") String apiCode
    );

    @POST("/user/sign-out")
    Call<String> signOut();

    @POST("/user/download-list")
    @FormUrlEncoded
    Call<String> getDownloadList(
            @Field("page") int page,
            @Field("page_size") int pageSize
    );

    @POST("/user/refund-list")
    @FormUrlEncoded
    Call<String> getRefundList(
            @Field("page") int page,
            @Field("page_size") int pageSize
    );

    @POST("/user/recharge-list")
    @FormUrlEncoded
    Call<String> getRechargeList(
            @Field("page") int page,
            @Field("page_size") int pageSize
    );

    /**
     * Takes a single int id, whereas deleteWorks takes one ids string, so several works go in one
     * request encoded by the caller.
     */
    @POST("/user/download-del")
    @FormUrlEncoded
    Call<String> deleteDownload(
            @Field("id") int id
    );

    @POST("/user/del-works")
    @FormUrlEncoded
    Call<String> deleteWorks(
            @Field("ids") String ids
    );

    /**
     * All five refund values, including amount, are sent as strings, so any number formatting is
     * up to the caller.
     */
    @POST("/user/refund")
    @FormUrlEncoded
    Call<String> requestRefund(
            @Field("real_name") String realName,
            @Field("mobile") String mobile,
            @Field("account") String account,
            @Field("amount") String amount,
            @Field("reason") String reason
    );

    @POST("/user/first-start")
    Call<String> startFirstLaunch();

    @POST("/index/get-app-info")
    Call<String> getAppInfo();

    @Multipart
    @POST("/common/upload-file")
    Call<String> uploadFile(@Header("type") String type,
                            @Part List<MultipartBody.Part> partList,
                            @Header("from") String from);

    @POST("/user/flower-package")
    Call<String> getFlowerPackage();

    @POST("/user/recharge")
    Call<String> openRecharge();

    @POST("/user/update-nickname")
    @FormUrlEncoded
    Call<String> updateNickname(
            @Field("nick_name") String nickName
    );

    @POST("/user/update-headimg")
    @FormUrlEncoded
    Call<String> updateHeadImg(
            @Field("head_img") String headImg
    );

    @POST("/user/bind-mobile")
    @FormUrlEncoded
    Call<String> bindMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Same endpoint as UserApi.rewardFlower; num is the flower count sent as an int.
     */
    @POST("/user/flower-reward")
    @FormUrlEncoded
    Call<String> rewardFlower(@Field("works_uid") String worksUid, @Field("works_id") String worksId, @Field("num") int num);

    @POST("/user/complain")
    @FormUrlEncoded
    Call<String> getComplain(@Field("works_uid") String worksUid);

    @POST("/user/complain-sub")
    @FormUrlEncoded
    Call<String> submitComplain(@Field("works_uid") String worksUid, @Field("works_id") String worksId, @Field("content") String content);

    @POST("/user/download-works")
    @FormUrlEncoded
    Call<String> downloadWorks(@Field("works_id") String worksId);

    @POST("/works/user-works-center")
    @FormUrlEncoded
    Call<String> getUserWorksCenter(@Field("works_uid") String worksUid, @Field("page") int page, @Field("page_size") int pageSize);

    @POST("/index/get-app-info-by-title")
    @FormUrlEncoded
    Call<String> getAppInfoByTitle(@Field("title") String title);

    @POST("/common/send-sms")
    @FormUrlEncoded
    Call<String> sendSms(@Field("mobile") String mobile);

    /**
     * Needs both the old and the new mobile along with the verification code from send-sms.
     */
    @POST("/user/update-mobile")
    @FormUrlEncoded
    Call<String> updateMobile(@Field("old_mobile") String oldMobile, @Field("new_mobile") String newMobile, @Field("code") String code);
}
