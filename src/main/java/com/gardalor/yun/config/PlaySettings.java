/*
 * Stores the user's profile fields and playback choices as separate preference keys. Each setter
 * opens its own editor and writes with apply, so the value is in memory at once and reaches disk
 * later. The login flag goes to the SPUtils default store instead, so it lives apart from the
 * other values and is not cleared with them.
 */
package com.gardalor.yun.config;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.MainApplication;

/**
 * The user's profile flags and video autoplay choice, kept in the app preferences
 * (MainApplication.getAppPreferences); the logged-in flag is SPUtils "isLogin". Play mode: 0
 * autoplay on Wi-Fi only, 1 always, 2 never.
 */
public class PlaySettings {
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PLAY_MODE = "play_mode";
    private static final String KEY_WIFI_AUTO_PLAY = "wifi_auto_play";

    /**
     * Looked up again on every call, so no accessor here may run before the Application instance
     * exists.
     */
    private static SharedPreferences preferences() {
        return MainApplication.getInstance2().getAppPreferences();
    }

    public static void setLoggedIn(boolean loggedIn) {
        // The same flag LoginActivity sets and AdSplashActivity reads.
        SPUtils.getInstance().put("isLogin", loggedIn);
    }

    public static void setNickname(String nickname) {
        preferences().edit().putString(KEY_NICKNAME, nickname).apply();
    }

    public static void setAvatar(String avatar) {
        preferences().edit().putString(KEY_AVATAR, avatar).apply();
    }

    public static void setMobile(String mobile) {
        preferences().edit().putString(KEY_MOBILE, mobile).apply();
    }

    public static void setEmail(String email) {
        preferences().edit().putString(KEY_EMAIL, email).apply();
    }

    public static void setUserName(String userName) {
        preferences().edit().putString(KEY_USER_NAME, userName).apply();
    }

    /**
     * Falls back to 0 when the key was never written, so a fresh install autoplays on Wi-Fi only.
     */
    public static int getPlayMode() {
        return preferences().getInt(KEY_PLAY_MODE, 0);
    }

    /**
     * Stored exactly as given; nothing here checks that the value is 0, 1 or 2.
     */
    public static void setPlayMode(int playMode) {
        preferences().edit().putInt(KEY_PLAY_MODE, playMode).apply();
    }

    /**
     * Kept under its own key, apart from the play mode, so changing one leaves the other as it
     * was.
     */
    public static void setWifiAutoPlayEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_WIFI_AUTO_PLAY, enabled).apply();
    }
}
