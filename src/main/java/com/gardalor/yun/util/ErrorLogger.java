package com.gardalor.yun.util;

import android.util.Log;

/**
 * Logs the failures that presenters receive from the repositories: the server code and message,
 * and the throwable when there is one.
 */
public class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    public static void log(Throwable throwable, String code, String msg) {
        Log.e(TAG, "code=" + code + " msg=" + msg, throwable);
    }
}
