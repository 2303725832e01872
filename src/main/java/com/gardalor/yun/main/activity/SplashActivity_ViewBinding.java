/*
 * Binds SplashActivity's ad image and skip label to its fields and sends taps on both to
 * onViewClicked, which acts only on the skip label. unbind clears the activity reference first,
 * then its two fields, then both listeners, so a second call throws IllegalStateException.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity activity;
    private View splashIvAdView;
    private View tvJumpView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity activity) {
        // Uses the window's decor view as the root for both lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity activity, View view) {
        this.activity = activity;

        // Throws, naming this field and method, if the layout lacks the id.
        View view2 = Utils.findRequiredView(view, R.id.splash_iv_ad, "field 'splashIvAd' and method 'onViewClicked'");
        activity.splashIvAd = Utils.castView(view2, R.id.splash_iv_ad, "field 'splashIvAd'", ImageView.class);
        splashIvAdView = view2;
        // The debouncing listener ignores repeat taps until the previous one has been handled.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
        activity.tvJump = Utils.castView(view3, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity splashActivity = activity;
        // activity is null only after an earlier unbind.
        if (splashActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        splashActivity.splashIvAd = null;
        splashActivity.tvJump = null;
        // Listeners are detached before the view references are dropped, so the views stop
        // referring to the activity.
        splashIvAdView.setOnClickListener(null);
        splashIvAdView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
    }
}
