/*
 * Connects AchievementDialog to its inflated layout. The constructor looks up the cancel, confirm,
 * title and content views by id, stores them in the dialog's fields and routes taps on the two
 * buttons to onViewClicked. unbind reverses this exactly once, clearing the fields and detaching
 * the click listeners.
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

public class AchievementDialog_ViewBinding implements Unbinder {
  private AchievementDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public AchievementDialog_ViewBinding(final AchievementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'orderVipTvCancel' and method 'onViewClicked'");
    target.orderVipTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'orderVipTvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores extra taps that arrive in quick succession, so a fast double
    // tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'orderVipTvOrder' and method 'onViewClicked'");
    target.orderVipTvOrder = Utils.castView(view, R.id.tv_confirm, "field 'orderVipTvOrder'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvTitle'", TextView.class);
    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementDialog target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderVipTvCancel = null;
    target.orderVipTvOrder = null;
    target.mTvTitle = null;
    target.mTvDialogContent = null;

    // The two button views are kept in cancelView and confirmView only so that their listeners can
    // be removed here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
