/*
 * Binds AiWebActivity's back icon, title, WebView and bottom spacer to its fields, and routes
 * back-icon clicks to onViewClicked.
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
import com.tencent.smtt.sdk.WebView;

public class AiWebActivity_ViewBinding implements Unbinder {
  private AiWebActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View backView;

  @UiThread
  public AiWebActivity_ViewBinding(AiWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiWebActivity_ViewBinding(final AiWebActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view first and casts it afterwards, so the same reference serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ai_web_iv_back, "field 'aiWebIvBack' and method 'onViewClicked'");
    target.aiWebIvBack = Utils.castView(view, R.id.ai_web_iv_back, "field 'aiWebIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered twice by one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.aiWebTvTitle = Utils.findRequiredViewAsType(source, R.id.ai_web_tv_title, "field 'aiWebTvTitle'", TextView.class);
    target.aiWebview = Utils.findRequiredViewAsType(source, R.id.ai_webview, "field 'aiWebview'", WebView.class);
    // Bound as a plain View, because only its visibility and layout params are changed.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AiWebActivity target = this.target;
    // Throws on a second call, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiWebIvBack = null;
    target.aiWebTvTitle = null;
    target.aiWebview = null;
    target.viewBottom = null;

    // Detaches the listener so that the view no longer calls back into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
