/*
 * Stand-in for com.qq.e.ads.nativ.NativeExpressADView (GDT / Tencent ad SDK, not served here).
 * An ad service: this stand-in fills no ad and says so through the listener (onNoAD).
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

/** An ad's view. The stand-in ad service fills no ad, so none is ever handed to the app. */
public class NativeExpressADView extends FrameLayout {

    private final AdData boundData;
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
        mediaListener = null;
    }
}
