/*
 * Wires the two clickable views of YouthDialog's layout, ll_dialog_in and tv_dialog_cancel, to its
 * onViewClicked. Neither view is stored in the dialog; both are kept here only so that their
 * listeners can be removed.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class YouthDialog_ViewBinding implements Unbinder {
  private YouthDialog target;

  private View viewLlDialogIn;

  private View viewTvDialogCancel;

  @UiThread
  public YouthDialog_ViewBinding(final YouthDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if either id is absent from the inflated layout.
    view = Utils.findRequiredView(source, R.id.ll_dialog_in, "method 'onViewClicked'");
    viewLlDialogIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onViewClicked'");
    viewTvDialogCancel = view;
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
    // target is cleared first, so a second unbind throws instead of touching view references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLlDialogIn.setOnClickListener(null);
    viewLlDialogIn = null;
    viewTvDialogCancel.setOnClickListener(null);
    viewTvDialogCancel = null;
  }
}
