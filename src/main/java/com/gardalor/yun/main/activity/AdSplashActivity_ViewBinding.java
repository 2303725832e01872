/*
 * Binds the splash layout's ad container and skip label into AdSplashActivity's fields, and clears
 * them again on unbind.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class AdSplashActivity_ViewBinding implements Unbinder {
  private AdSplashActivity target;

  @UiThread
  public AdSplashActivity_ViewBinding(AdSplashActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdSplashActivity_ViewBinding(AdSplashActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.mFlSplashAd = Utils.findRequiredViewAsType(source, R.id.fl_splash_ad, "field 'mFlSplashAd'", FrameLayout.class);
    target.mSkipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'mSkipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdSplashActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSplashAd = null;
    target.mSkipView = null;
  }
}
