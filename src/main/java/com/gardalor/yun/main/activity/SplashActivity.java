/*
 * Runs the splash screen. Once the presenter reports a logged-in user, it requests the splash ad
 * image, shows a skip label that counts down, and schedules a move to the main page after three
 * seconds. If that user request fails, it only shows a toast and navigates nowhere. A tap on the
 * skip label cancels the scheduled move and opens the main page at once, and onDestroy also
 * cancels it. initParam dereferences splashPresenter, so it works only after onCreate has set the
 * presenter.
 */
package com.gardalor.yun.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.presenter.StartPresenter;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.AppInfo;
import com.gardalor.yun.data.entity.AppInfoTitle;
import com.gardalor.yun.data.entity.LoginUser;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseActivity;

public class SplashActivity extends BaseActivity implements AppInfoContract.SplashView {
    @BindView(R.id.splash_iv_ad)
    ImageView splashIvAd;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    private AppInfoContract.SplashPresenter splashPresenter;
    /**
     * A Handler created with no arguments uses the creating thread's looper (here the main
     * thread), so the delayed navigation runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Null until showLoginUser schedules it.
     */
    private Runnable finishRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setPresenter(new StartPresenter(this, RepositoryFactory.getLoginUserRepository()));
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setStatusBarColor2(Color.TRANSPARENT, false);
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
        this.splashPresenter = (AppInfoContract.SplashPresenter) presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initParam() {
        splashPresenter.getLoginUser();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getAppInfoError(String content) {
        AppUtils.showToast(content);
    }

    @Override
    public void showAppInfo(AppInfo appInfo) {
        // An empty content string leaves the ImageView unchanged.
        if (!TextUtils.isEmpty(appInfo.getContent())) ImageLoader.load(appInfo.getContent(), splashIvAd);
    }

    @Override
    public void getLoginUserError(String msg) {
        // Frees the presenter's request first. Nothing has been scheduled at this point, so the
        // user stays on the splash screen.
        splashPresenter.finishLoginUserRequest();
        AppUtils.showToast("服务出错，请退出重试");
    }

    @Override
    public void showLoginUser(LoginUser loginUser) {
        splashPresenter.finishLoginUserRequest();
        splashPresenter.getAppInfo(AppInfoTitle.SPLASH_IMG.getTitle());
        tvJump.setVisibility(View.VISIBLE);
        // Updates only the label. Integer division truncates, so a tick with 2990 ms left shows 2.
        // onFinish is empty because the separate runnable below does the navigation.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvJump.setText(millisUntilFinished / 1000 + " 跳过");
            }

            @Override
            public void onFinish() {

            }
        }.start();
        // Runs on its own 3000 ms delay, the same length as the countdown, and opens the main page
        // before finishing the splash.
        finishRunnable = new Runnable() {
            @Override
            public void run() {
                PageRouter.startMainPage(SplashActivity.this);
                finish();
            }
        };
        mHandler.postDelayed(finishRunnable, 3000);
    }

    @OnClick({R.id.splash_iv_ad, R.id.tv_jump})
    public void onViewClicked(View view) {
        // Taps on the ad image also arrive here but do nothing.
        if (view.getId() == R.id.tv_jump) {
            // Cancelled first so the delayed runnable cannot open the main page a second time.
            mHandler.removeCallbacks(finishRunnable);
            PageRouter.startMainPage(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, the pending runnable could fire after destruction and still start the main
        // page.
        mHandler.removeCallbacks(finishRunnable);
        super.onDestroy();
    }

}
