/*
 * Stand-in for com.qq.e.ads.cfg.MultiProcessFlag (GDT / Tencent ad SDK, not served here).
 * An ad service: this stand-in fills no ad and says so through the listener (onNoAD).
 */
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean value) {
    }
}
