/*
 * Reports Umeng analytics events, one public static method per event. Every method builds a new
 * map with a single "uid" entry from UserConfig.getUserId() and passes it, with a fixed event ID,
 * to MobclickAgent.onEventObject. The methods differ only in that ID.
 */
package com.gardalor.yun.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    /**
     * The user ID is read at call time, so each event carries whatever getUserId returns at that
     * moment, such as before or after login.
     */
    public static void trackAchieve(Context context) {
        // A new map per call, so events never share or carry over attributes.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "ACHIEVE", map);
    }
    public static void trackAimeili(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "AIMEILI", map);
    }
    /**
     * The method name and the sent ID are spelled differently, so search for "BANGDAN", not the
     * method name, to find this event in the analytics data.
     */
    public static void trackRanking(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "BANGDAN", map);
    }
    public static void trackBinding(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "BANGDING", map);
    }
    /**
     * Sends "CHONGZHI"; its method name does not contain that ID.
     */
    public static void trackRecharge(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "CHONGZHI", map);
    }
    public static void trackCiyuanquan(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "CIYUANQUAN", map);
    }
    /**
     * Like trackRanking, the ID here, "GUANGCHANG", shares no spelling with the method name.
     */
    public static void trackSquare(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "GUANGCHANG", map);
    }
    /**
     * Sends "KEFUFANKUI"; look the ID up here rather than guess it from the method name.
     */
    public static void trackFeedback(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "KEFUFANKUI", map);
    }
    public static void trackBeautyShow(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "MEILISHOW", map);
    }
    /**
     * Sends the ID exactly as written, "MINE_BANNER", underscore included.
     */
    public static void trackMineBanner(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "MINE_BANNER", map);
    }
    public static void trackMore(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "MORE", map);
    }
    /**
     * trackPlayFailed and trackPlaySuccess send two separate event IDs rather than one event with
     * a result attribute. Only "uid" is attached.
     */
    public static void trackPlayFailed(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "PLAYFAILED", map);
    }
    public static void trackPlaySuccess(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "PLAYSUCCESS", map);
    }
    /**
     * Sends "QUANZI". It is separate from trackCiyuanquan, which sends "CIYUANQUAN".
     */
    public static void trackCircle(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "QUANZI", map);
    }
    public static void trackRecommend(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "RECOMMEND", map);
    }
    public static void trackSettings(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "SETTING", map);
    }
    public static void trackShortVideo(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "SHORT_VIDEO", map);
    }
    /**
     * Sends "SUISHOUPAI"; here the method name does carry the ID.
     */
    public static void trackSuishoupai(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "SUISHOUPAI", map);
    }
    /**
     * Sends "TOUSU", an ID distinct from trackFeedback's "KEFUFANKUI".
     */
    public static void trackComplaint(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "TOUSU", map);
    }
    public static void trackVariety(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "ZONGYI", map);
    }
    /**
     * As in every other method, the event is sent with only the context, the ID and the one-entry
     * map.
     */
    public static void trackYouth(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", com.gardalor.yun.config.UserConfig.getUserId());
        MobclickAgent.onEventObject(context, "YOUTH", map);
    }
}
