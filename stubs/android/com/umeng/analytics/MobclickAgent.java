/*
 * Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics). The served common 9.5.6 fails under Robolectric
 * with a VerifyError, so this plain stand-in is used: an analytics service that records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
