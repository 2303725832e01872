/*
 * Stand-in for com.qq.e.ads.nativ.NativeExpressMediaListener (GDT / Tencent ad SDK, not served here).
 * An ad service: this stand-in fills no ad and says so through the listener (onNoAD).
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView view);

    void onVideoLoading(NativeExpressADView view);

    void onVideoReady(NativeExpressADView view, long videoDuration);

    void onVideoStart(NativeExpressADView view);

    void onVideoPause(NativeExpressADView view);

    void onVideoComplete(NativeExpressADView view);

    void onVideoError(NativeExpressADView view, AdError error);

    void onVideoPageOpen(NativeExpressADView view);

    void onVideoPageClose(NativeExpressADView view);

    void onVideoCached(NativeExpressADView view);
}
