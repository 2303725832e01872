/*
 * Wraps each backend request in one method that builds a Retrofit call from a fresh UserApi proxy
 * made by ApiFactory.httpClient. The method hands the call to the ResponseDispatcher with the
 * caller's int code and a fixed string tag, and then records tag to code in requestCodes. The
 * answer arrives later on the Handler as a Message whose what is that code, so callers tell
 * results apart by the code they passed in. Any method whose worksId goes through Integer.parseInt
 * throws NumberFormatException for a null or non-numeric id before anything is enqueued or
 * recorded.
 */
package com.gardalor.yun.api;

import android.content.Context;
import android.os.Handler;

import com.gardalor.yun.config.ApiFactory;

import java.util.HashMap;
import java.util.Map;

public class ApiRequester {
    private Handler handler;
    private Context context;
    /**
     * Keyed by tag, so a second call with the same tag replaces the earlier code rather than
     * adding an entry.
     */
    private Map<String, Integer> requestCodes;

    private ResponseDispatcher dispatcher;

    /**
     * The Handler goes to a new ResponseDispatcher, which keeps its own reference and posts every
     * reply to it, so the caller must own the Handler's thread.
     */
    public ApiRequester(Handler handler, Context context) {
        this.dispatcher = new ResponseDispatcher(handler, context);
        this.requestCodes = new HashMap<String, Integer>();
        this.handler = handler;
    }

    public void requestRechargeInfo(int code) {
        //充值信息
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getRechargeInfo(), code, "postRechargeInfo");
        requestCodes.put("postRechargeInfo", code);
    }

    /**
     * worksId is parsed to int because the works_id field of handleWorksRecommend is an int.
     */
    public void updateRecommend(int code, String worksId, int isRecommend) {
        //推荐
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).handleWorksRecommend(Integer.parseInt(worksId), isRecommend), code, "postIsRecommend");
        requestCodes.put("postIsRecommend", code);
    }

    public void getSendFlowerInfo(int code) {
        //送花信息
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getFlowerPackage(), code, "getSendFlowerData");
        requestCodes.put("getSendFlowerData", code);
    }

    public void sendFlower(int code, String worksUid, String worksId, int num) {
        //送花
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).rewardFlower(worksUid, worksId, num), code, "postSendFlower");
        requestCodes.put("postSendFlower", code);
    }

    public void requestCheckUpdate(int code) {
        //检查网络更新
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).checkAppVersion(), code, "checkUpdate");
        requestCodes.put("checkUpdate", code);
    }

    /**
     * Page size is fixed at 10; asking for page 3, for example, requests label id's works 21 to 30
     * if the server pages from 1.
     */
    public void getCircleArticle(int code, String id, int page) {
        //获取圈子文章
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getLabelWorks(id, page, 10), code, "getCircleArticle");
        requestCodes.put("getCircleArticle", code);
    }

    /**
     * Same fixed page size of 10 as getCircleArticle; the word field is always sent as the literal
     * shown, never a caller value.
     */
    public void getSquareArticle(int code, int page) {
        //获取广场文章数据
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getWorksIndex(page, 10, ""), code, "getSquareArticle");
        requestCodes.put("getSquareArticle", code);
    }

    public void requestYoungList(int code, int page, int pageSize) {
        //获取青少年模式列表数据
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getYoungModel(page, pageSize), code, "getYoungList");
        requestCodes.put("getYoungList", code);
    }

    /**
     * Both this method and requestMyAchievement pass type straight to the server, but they hit
     * different paths: /user/use-achievement here and /user/get-achievement there.
     */
    public void requestUseAchievement(int code, int type) {
        //使用成就
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).useAchievement(type), code, "getUseAchievement");
        requestCodes.put("getUseAchievement", code);
    }

    /**
     * Despite the tag, this calls getMyAchievement, which posts to /user/my-achievement with no
     * fields.
     */
    public void requestAchievement(int code) {
        //成就
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getMyAchievement(), code, "getAchievement");
        requestCodes.put("getAchievement", code);
    }

    /**
     * This calls getAchievement(type), which posts to /user/get-achievement, so the method name
     * and endpoint are crossed with requestAchievement.
     */
    public void requestMyAchievement(int code, int type) {
        //我的成就
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getAchievement(type), code, "getMyAchievement");
        requestCodes.put("getMyAchievement", code);
    }


    /**
     * The tag is spelled "getAPPInfoByTitle", so the map key and the log label differ from the
     * method name.
     */
    public void requestAppInfoByTitle(int code, String title) {
        //根据标题获取信息
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getAppInfoByTitle(title), code, "getAPPInfoByTitle");
        requestCodes.put("getAPPInfoByTitle", code);
    }

    /**
     * Sends type 1 to setWorksView with the given imgs; the caller's type lands in the is_preview
     * field, not in type.
     */
    public void postStatisticsImage(int code, String worksId, int type, String imgs) {
        //添加图片统计
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).setWorksView(1, Integer.parseInt(worksId), type, imgs), code, "postStatisticsImage");
        requestCodes.put("postStatisticsImage", code);
    }

    /**
     * Same endpoint as postStatisticsImage but with type 2 and an empty imgs value; the caller's
     * type again becomes is_preview.
     */
    public void postStatisticsVideo(int code, String worksId, int type) {
        //添加视频统计
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).setWorksView(2, Integer.parseInt(worksId), type, ""), code, "postStatisticsVideo");
        requestCodes.put("postStatisticsVideo", code);
    }

    public void requestShortIcon(int code) {
        //获取标签
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getNewLabels(), code, "getShortIcon");
        requestCodes.put("getShortIcon", code);
    }

    public void bindPhone(int code, String mobile, String verifyCode) {
        //绑定手机号
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).bindMobile(mobile, verifyCode), code, "userBindPhone");
        requestCodes.put("userBindPhone", code);
    }

    /**
     * Arguments map to form fields by position: id to level_id, type to pay_type, isVip to
     * environment, worksUid to from, worksId to works_id and vipTicket to api_code.
     */
    public void requestRechargeSub(int code, int id, int type, int isVip, int worksUid, int worksId, String vipTicket) {
        //充值处理
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).submitRecharge(id, type, isVip, worksUid, worksId, vipTicket), code, "userRechargeSub");
        requestCodes.put("userRechargeSub", code);
    }

    public void requestUserComplain(int code, String worksUid) {
        //投诉操作
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getComplain(worksUid), code, "userComplainOp");
        requestCodes.put("userComplainOp", code);
    }

    public void requestComplainUp(int code, String worksUid, String worksId, String content) {
        //投诉提交
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).submitComplain(worksUid, worksId, content), code, "postComplainUp");
        requestCodes.put("postComplainUp", code);
    }

    public void requestUserPayment(int code, String orderSn) {
        //支付
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).formatPaymentArgs(orderSn), code, "userPayment");
        requestCodes.put("userPayment", code);
    }

    public void requestMyTitle(int code) {
        //获取头衔
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getMyTitle(), code, "getMyTitle");
        requestCodes.put("getMyTitle", code);
    }

    /**
     * Uses the four-argument getLabelWorks overload with type 2 and page size 10, so it shares the
     * /works/qz-list path with getCircleArticle.
     */
    public void requestShortVideoList(int code, String id, int page) {
        //短视频列表
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getLabelWorks(id, page, 10, 2), code, "getShortVideoList");
        requestCodes.put("getShortVideoList", code);
    }

    public void requestShortBanner(int code) {
        //获取短视频轮播
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getRecommendVideoList(), code, "getShortBanner");
        requestCodes.put("getShortBanner", code);
    }

    public void requestUserInfo(int code) {
        //获取用户信息
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getUserInfo(), code, "getUserInfo");
        requestCodes.put("getUserInfo", code);
    }

    /**
     * worksId must parse as an int; isYoungMode is sent as is_young_model.
     */
    public void getVideoList(int code, String worksId, int page, int isYoungMode) {
        //作品详情列表
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getVideoInfo(Integer.parseInt(worksId), page, isYoungMode), code, "getWorkInfoList");
        requestCodes.put("getWorkInfoList", code);
    }

    public void getRecommend(int code) {
        //推荐活动
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).getRecommendList(), code, "getRecommend");
        requestCodes.put("getRecommend", code);
    }

    public void requestVerify(int code, String mobile) {
        //获取验证码
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).sendSms(mobile), code, "getVerify");
        requestCodes.put("getVerify", code);
    }

    public void requestUserLogin(int code, String mobile, String verifyCode) {
        //登录
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).signIn(mobile, verifyCode), code, "userLogin");
        requestCodes.put("userLogin", code);
    }

    /**
     * worksId is passed as a String here, unlike the parsed ids elsewhere, because
     * setUserWorksLooks takes a String field.
     */
    public void postWorkLook(int code, String worksId) {
        //作品播放
        dispatcher.enqueueRequest(ApiFactory.httpClient.create(UserApi.class).setUserWorksLooks(worksId), code, "postWorkLook");
        requestCodes.put("postWorkLook", code);
    }
}
