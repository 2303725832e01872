package com.gardalor.yun.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decides whether a (decrypted) response can go on to a screen's parser: the screens read it as a
 * JSON object with ret and msg.
 */
public class ResponseChecker {
    public static boolean check(String response) {
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            new JSONObject(response);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
