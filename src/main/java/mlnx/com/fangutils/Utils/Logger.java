/*
 * Writes messages to logcat under one shared tag at error, debug or info level; String.valueOf
 * turns a null message into the text "null".
 */
package mlnx.com.fangutils.Utils;

import android.util.Log;

/**
 * 统一日志输出。
 */
public class Logger {
    private static final String TAG = "fangutils";

    public static void log(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
