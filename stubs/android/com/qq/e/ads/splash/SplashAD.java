/*
 * Stand-in for com.qq.e.ads.splash.SplashAD (GDT / Tencent ad SDK, not served here).
 * An ad service: this stand-in fills no ad and says so through the listener (onNoAD).
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final Activity activity;
    private final View skipView;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        reportNoAd();
    }

    public void fetchAndShowIn(ViewGroup container) {
        reportNoAd();
    }

    private void reportNoAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(AdError.NO_AD, "no ad: no ad service (pos " + posId + ")"));
                }
            }
        });
    }
}
