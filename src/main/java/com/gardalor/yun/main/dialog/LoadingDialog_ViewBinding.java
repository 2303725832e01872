/*
 * Binds the AVLoadingIndicatorView field of a LoadingDialog from its layout, throwing if R.id.avi
 * is missing or has another type. unbind() nulls that field and may run only once, throwing
 * IllegalStateException on a second call.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
  }
}
