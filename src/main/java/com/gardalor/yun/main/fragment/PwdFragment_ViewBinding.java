/*
 * Assigns PwdFragment's six view fields from its layout and routes clicks on the reset row and the
 * cancel view to onViewClicked, then reverses this on unbind. Each lookup is by id with the
 * expected view type. Both listeners debounce and pass the clicked view through, so onViewClicked
 * can switch on its id. The two clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.gardalor.yun.main.view.PasswordView;

public class PwdFragment_ViewBinding implements Unbinder {
  private PwdFragment target;

  private View llCloseView;

  private View tvCancelView;

  @UiThread
  public PwdFragment_ViewBinding(final PwdFragment target, View source) {
    this.target = target;

    View view;
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mLlOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'mLlOpen'", LinearLayout.class);
    // ll_close is both a field and a click target, so it is found once, cast for mLlClose, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onViewClicked'");
    target.mLlClose = Utils.castView(view, R.id.ll_close, "field 'mLlClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'mPwdView'", PasswordView.class);
    // tv_cancel has only a click handler and no field, so it is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBg = null;
    target.mTvTitle = null;
    target.mTvHint = null;
    target.mLlOpen = null;
    target.mLlClose = null;
    target.mPwdView = null;

    // Listeners are detached so clicks after unbind no longer reach the fragment.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
