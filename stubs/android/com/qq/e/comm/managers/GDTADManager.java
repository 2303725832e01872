/*
 * Stand-in for com.qq.e.comm.managers.GDTADManager (GDT / Tencent ad SDK, not served here).
 * An ad service: this stand-in fills no ad and says so through the listener (onNoAD).
 */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    private String appId;

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Records the app id; there is no ad service to reach. */
    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }
}
