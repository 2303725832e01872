/*
 * Binds VideoVipDialog's views once its layout is inflated. It finds the cancel, order and notice
 * text views in source and stores them in the dialog's fields, and it sends clicks on cancel and
 * order to the dialog's onViewClicked. It also keeps the two clickable views, so that unbind can
 * detach their listeners; unbind may run only once per binding.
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

public class VideoVipDialog_ViewBinding implements Unbinder {
  private VideoVipDialog target;

  private View viewOrderVipTvCancel;

  private View viewOrderVipTvOrder;

  @UiThread
  public VideoVipDialog_ViewBinding(final VideoVipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted description in its message, if the id is missing
    // from source, and castView throws if the view is not a TextView, so a layout mismatch shows
    // up at bind time.
    view = Utils.findRequiredView(source, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel' and method 'onViewClicked'");
    target.orderVipTvCancel = Utils.castView(view, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel'", TextView.class);
    viewOrderVipTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_vip_tv_order, "field 'orderVipTvOrder' and method 'onViewClicked'");
    target.orderVipTvOrder = Utils.castView(view, R.id.order_vip_tv_order, "field 'orderVipTvOrder'", TextView.class);
    viewOrderVipTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderVipTvNotice = Utils.findRequiredViewAsType(source, R.id.order_vip_tv_notice, "field 'orderVipTvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderVipTvCancel = null;
    target.orderVipTvOrder = null;
    target.orderVipTvNotice = null;

    viewOrderVipTvCancel.setOnClickListener(null);
    viewOrderVipTvCancel = null;
    viewOrderVipTvOrder.setOnClickListener(null);
    viewOrderVipTvOrder = null;
  }
}
