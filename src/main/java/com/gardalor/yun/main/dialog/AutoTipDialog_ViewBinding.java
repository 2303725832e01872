/*
 * Connects AutoTipDialog to its inflated layout. It finds the cancel and confirm buttons by id,
 * stores them in the dialog's fields and sends taps on either to onViewClicked. unbind runs once,
 * clearing both fields and removing both listeners.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class AutoTipDialog_ViewBinding implements Unbinder {
  private AutoTipDialog target;

  private View cancelView;
  private View sureView;

  @UiThread
  public AutoTipDialog_ViewBinding(final AutoTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and method
    // tied to it.
    view = Utils.findRequiredView(source, R.id.dialog_auto_tip_tv_cancel, "field 'dialogAutoTipTvCancel' and method 'onViewClicked'");
    target.dialogAutoTipTvCancel = Utils.castView(view, R.id.dialog_auto_tip_tv_cancel, "field 'dialogAutoTipTvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores repeated quick taps, so the PlaySettings write and the
    // callback run only once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_auto_tip_tv_sure, "field 'dialogAutoTipTvSure' and method 'onViewClicked'");
    target.dialogAutoTipTvSure = Utils.castView(view, R.id.dialog_auto_tip_tv_sure, "field 'dialogAutoTipTvSure'", TextView.class);
    sureView = view;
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
    AutoTipDialog target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAutoTipTvCancel = null;
    target.dialogAutoTipTvSure = null;

    // The views are kept only so that their click listeners can be removed here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
