/*
 * Looks up the fragment's eight views in source and stores them in its fields, checking that each
 * id exists and has the expected type. It also wires the back image and the submit text to the
 * fragment's onViewClicked. unbind reverses this once: it nulls the fields and removes both
 * listeners, and a second call throws.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

/**
 * Binds ApplyReboundFragment's views and click handlers; unbind undoes both.
 */
public class ApplyReboundFragment_ViewBinding implements Unbinder {
  private ApplyReboundFragment target;

  /**
   * Kept, with submitView, only so unbind can remove the listener from the same view later.
   */
  private View backView;

  private View submitView;

  @UiThread
  public ApplyReboundFragment_ViewBinding(final ApplyReboundFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.apply_rebound_iv_back, "field 'applyReboundIvBack' and method 'onViewClicked'");
    target.applyReboundIvBack = Utils.castView(view, R.id.apply_rebound_iv_back, "field 'applyReboundIvBack'", ImageView.class);
    backView = view;
    // Both listeners call the same onViewClicked with the clicked view, so the fragment must tell
    // back and submit apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyReboundTvTitle = Utils.findRequiredViewAsType(source, R.id.apply_rebound_tv_title, "field 'applyReboundTvTitle'", TextView.class);
    target.applyReboundEtName = Utils.findRequiredViewAsType(source, R.id.apply_rebound_et_name, "field 'applyReboundEtName'", EditText.class);
    target.applyReboundEtMobile = Utils.findRequiredViewAsType(source, R.id.apply_rebound_et_mobile, "field 'applyReboundEtMobile'", EditText.class);
    target.applyReboundEtAccount = Utils.findRequiredViewAsType(source, R.id.apply_rebound_et_account, "field 'applyReboundEtAccount'", EditText.class);
    target.applyReboundEtAmount = Utils.findRequiredViewAsType(source, R.id.apply_rebound_et_amount, "field 'applyReboundEtAmount'", EditText.class);
    target.applyReboundEtReason = Utils.findRequiredViewAsType(source, R.id.apply_rebound_et_reason, "field 'applyReboundEtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_rebound_tv_submit, "field 'applyReboundTvSubmit' and method 'onViewClicked'");
    target.applyReboundTvSubmit = Utils.castView(view, R.id.apply_rebound_tv_submit, "field 'applyReboundTvSubmit'", TextView.class);
    submitView = view;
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
    ApplyReboundFragment target = this.target;
    // A null target marks a cleared binding, so a second unbind fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyReboundIvBack = null;
    target.applyReboundTvTitle = null;
    target.applyReboundEtName = null;
    target.applyReboundEtMobile = null;
    target.applyReboundEtAccount = null;
    target.applyReboundEtAmount = null;
    target.applyReboundEtReason = null;
    target.applyReboundTvSubmit = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
