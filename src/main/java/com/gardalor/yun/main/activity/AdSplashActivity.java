/*
 * Splash screen that asks for phone-state and storage permissions when initParam runs, then routes
 * the user onward. If the permissions are granted it opens the main page or the login page,
 * depending on the "isLogin" preference. If they are refused it shows a toast and opens the main
 * page. A splash-ad path is also wired in: fetchSplashAd creates a SplashAD with this activity as
 * the listener, and the onADDismissed, onNoAD and onADTick callbacks drive the skip label and the
 * exit. The resumed flag is shared between onResume, onPause and onAdFinished, so that leaving the
 * screen only happens while it is in the foreground.
 */
package com.gardalor.yun.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.gardalor.yun.main.MainPageActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseActivity;

public class AdSplashActivity extends BaseActivity implements SplashADListener {
    /**
     * Foreground handshake flag. onResume sets it and onPause clears it. onAdFinished sets it when
     * called in the background, so that the next onResume calls onAdFinished again.
     */
    public boolean resumed = false;
    @BindView(R.id.fl_splash_ad)
    FrameLayout mFlSplashAd;
    @BindView(R.id.skip_view)
    TextView mSkipView;
    /**
     * Gates every startActivity call in the ad exit paths. When it is false, those paths only
     * finish.
     */
    private boolean canJump = true;
    private boolean fetchOnly = false;//是否仅拉取广告，不立即展示
    /**
     * Only read in onNoAD: with fetchOnly set, a no-ad result is ignored unless this is true.
     */
    private boolean loadFailed = false;
    private boolean permissionGranted = false;
    private SplashAD splashAd;
    /**
     * Minimum time in milliseconds the splash stays up before onNoAD leaves, measured from
     * loadStartTime.
     */
    private int minSplashDuration = 2000;
    /**
     * Wall-clock time in milliseconds, set in fetchSplashAd, used by onNoAD to compute the
     * remaining wait.
     */
    private long loadStartTime = 0;
    /**
     * Main-looper handler for the delayed exit in onNoAD. onDestroy clears it so a pending exit
     * cannot start an activity after teardown.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void loadSplashAd() {
        // Fetches only once permissionGranted is true; before that this does nothing.
        if (permissionGranted) {
            fetchSplashAd(this, mFlSplashAd, mSkipView,"YOUR_SPLASH_POS_ID", this, 0);
        }
    }

    private void onAdFinished() {
        // In the background the exit is deferred: resumed becomes true, so the next onResume
        // re-enters here with resumed true and navigates.
        if (resumed) {

            if (canJump) {
                // SPUtils getBoolean returns false for a missing key, so the age check applies
                // only once "first_into_app" has been stored as true. A false "is_eighteen" shows
                // a message and still finishes without opening anything.
                if (SPUtils.getInstance().getBoolean("first_into_app")) {
                    if (SPUtils.getInstance().getBoolean("is_eighteen")) {
                        startActivity(new Intent(this, MainPageActivity.class));
                    } else {
                        AppUtils.showMessage("未成年无法使用");
                    }
                } else {
                    startActivity(new Intent(this, MainPageActivity.class));
                }

            }
            finish();
        } else {
            resumed = true;
        }
    }

    private void goToMainOrLogin() {
        // A missing "isLogin" key reads as false and leads to LoginActivity. The activity finishes
        // either way so that back does not return to the splash.
        if (SPUtils.getInstance().getBoolean("isLogin")) {
            startActivity(new Intent(this, MainPageActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ad_splash;
    }

    @Override
    public void initParam() {
        // Permission handling starts here, so every onward route comes from the permission result.
        requestPermissions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mFlSplashAd and mSkipView from the window's views. The ad and tick callbacks
        // depend on these fields.
        ButterKnife.bind(this);
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean that is true only when both permissions are granted.
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Navigates and finishes before permissionGranted is set, so
                            // loadSplashAd is not reached through this branch.
                            goToMainOrLogin();
                            permissionGranted = true;
                        } else {
                            ToastUtils.showLong("为确保应用正常运行，请允许权限");
                            startActivity(new Intent(AdSplashActivity.this, MainPageActivity.class));
                            finish();
                        }
                    }
                });
    }

    /**
     * 拉取开屏广告。
     *
     * @param activity   展示广告的activity
     * @param adDisplay  展示广告的大容器
     * @param skipView   自定义跳过的控件
     * @param posId      广告位ID
     * @param adListener 广告状态监听器
     * @param fetchDelay 拉取广告的超时时长
     */
    private void fetchSplashAd(Activity activity, ViewGroup adDisplay, View skipView,
                               String posId, SplashADListener adListener, int fetchDelay) {
        // Records the start time before the request so that onNoAD can pad the screen up to
        // minSplashDuration.
        loadStartTime = System.currentTimeMillis();
        // fetchDelay is passed straight to the SDK; loadSplashAd passes 0.
        splashAd = new SplashAD(activity, skipView, posId, adListener, fetchDelay);
        if (fetchOnly) {
            splashAd.fetchAdOnly();
        } else {
            splashAd.fetchAndShowIn(adDisplay);
        }

    }

    @Override
    public void onADDismissed() {
        // Dismissal (skip or countdown end) goes through the same foreground check as a return
        // from the background.
        onAdFinished();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        if (fetchOnly) {
            // Converts the remaining validity to whole seconds, then to minutes and seconds; for
            // example, 125 s logs 2分5秒.
            long duration = (expireTimestamp - SystemClock.elapsedRealtime()) / 1000;
            Log.e("Splash_onADLoaded", "加载成功,广告将在:" + duration/60 + "分" + (duration - duration/60*60) + "秒后过期，请在此之前展示(showAd)");
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.e("Splash_onNoAD", "code:" + error.getErrorCode() + ";errorMsg:" + error.getErrorMsg());

        // In fetch-only mode a no-ad result only ends the splash once loadFailed is true.
        if (fetchOnly && !loadFailed) {
            return;
        }

        long now = System.currentTimeMillis();
        long loadTime = now - loadStartTime;

        // Pads to the minimum splash time, for example 500 ms of loading gives a 1500 ms delay. A
        // load longer than 2000 ms gives no delay.
        long delay = loadTime > minSplashDuration ? 0 : minSplashDuration - loadTime;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (canJump) {
                    startActivity(new Intent(AdSplashActivity.this,MainPageActivity.class));
                }
                finish();
            }
        }, delay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message, including the delayed exit from
        // onNoAD.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * No action on exposure; the method exists to satisfy SplashADListener.
     */
    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Guards against the binding having been cleared before a late tick.
        if (mSkipView != null) {
            mSkipView.setBackgroundResource(R.drawable.bg_white_6_corners);
            // Rounds the remaining milliseconds to the nearest second; for example, 2600 ms shows
            // 3.
            mSkipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed is true here only if onAdFinished ran while paused, so this performs the
        // deferred exit.
        if (this.resumed) {
            onAdFinished();
        }
        this.resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets onAdFinished tell that the screen is not visible and defer its navigation.
        this.resumed = false;
    }

    @Override
    public void onADPresent() {

    }
}
