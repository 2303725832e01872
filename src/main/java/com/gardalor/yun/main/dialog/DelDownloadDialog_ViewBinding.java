/*
 * Binds a DelDownloadDialog's cancel and confirm TextViews from its layout and attaches to each a
 * debounced click listener that forwards to onViewClicked. The same view objects are kept so
 * unbind() can remove those listeners. unbind() also nulls both fields and throws
 * IllegalStateException on a second call.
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

public class DelDownloadDialog_ViewBinding implements Unbinder {
  private DelDownloadDialog target;

  private View cancelView;

  private View orderView;

  @UiThread
  public DelDownloadDialog_ViewBinding(final DelDownloadDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, and the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.del_download_tv_cancel, "field 'delDownloadTvCancel' and method 'onViewClicked'");
    target.delDownloadTvCancel = Utils.castView(view, R.id.del_download_tv_cancel, "field 'delDownloadTvCancel'", TextView.class);
    cancelView = view;
    // Debouncing suppresses rapid repeat taps, which would otherwise reach onViewClicked and the
    // listener more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_download_tv_order, "field 'delDownloadTvOrder' and method 'onViewClicked'");
    target.delDownloadTvOrder = Utils.castView(view, R.id.del_download_tv_order, "field 'delDownloadTvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelDownloadDialog target = this.target;
    // Fails fast on a second call instead of working on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delDownloadTvCancel = null;
    target.delDownloadTvOrder = null;

    // Removing the listeners breaks the link from the views back to the target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
