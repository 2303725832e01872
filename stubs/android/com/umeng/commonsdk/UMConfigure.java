/*
 * Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics). The served common 9.5.6 fails under Robolectric
 * with a VerifyError, so this plain stand-in is used: an analytics service that records nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
