/*
 * Keeps the uid, access token, level name, install channel and a count of fully played videos,
 * each under its own preference key and written with apply. The string getters return an empty
 * string instead of null before any value is set, so the HTTP interceptor can put them straight
 * into the uid and token headers even when no one is signed in.
 */
package com.gardalor.yun.config;

import android.content.SharedPreferences;

import com.gardalor.yun.MainApplication;

/**
 * The signed-in user's identity and the install channel, kept in the app preferences
 * (MainApplication.getAppPreferences), so they survive a restart.
 */
public class UserConfig {
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_LEVEL_NAME = "level_name";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_VIDEO_COMPLETE_COUNT = "video_complete_count";

    /**
     * Fetched from the Application on every call, so nothing here works before the Application
     * exists.
     */
    private static SharedPreferences preferences() {
        return MainApplication.getInstance2().getAppPreferences();
    }

    public static void setUid(String uid) {
        preferences().edit().putString(KEY_UID, uid).apply();
    }

    public static String getUserId() {
        return preferences().getString(KEY_UID, "");
    }

    public static void setAccessToken(String accessToken) {
        preferences().edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public static String getToken() {
        return preferences().getString(KEY_ACCESS_TOKEN, "");
    }

    public static void setLevelName(String levelName) {
        preferences().edit().putString(KEY_LEVEL_NAME, levelName).apply();
    }

    public static void setChannel(String channel) {
        preferences().edit().putString(KEY_CHANNEL, channel).apply();
    }

    public static String getChannel() {
        return preferences().getString(KEY_CHANNEL, "");
    }

    /**
     * Counts one more video played through.
     */
    public static void recordVideoComplete() {
        // Reads the stored count, starting from 0 when the key is missing, and writes it back plus
        // one: the first call stores 1, the next stores 2.
        SharedPreferences preferences = preferences();
        preferences.edit().putInt(KEY_VIDEO_COMPLETE_COUNT, preferences.getInt(KEY_VIDEO_COMPLETE_COUNT, 0) + 1).apply();
    }
}
