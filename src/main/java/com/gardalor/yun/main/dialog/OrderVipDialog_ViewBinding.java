/*
 * Connects an OrderVipDialog to the views of its inflated layout, and later disconnects it. The
 * constructor looks up the cancel and order text views, stores them in the target's fields and
 * gives each a click listener that forwards to the target's onViewClicked. The notice text view is
 * only assigned to its field. unbind reverses all of this: it nulls the target's fields, detaches
 * both listeners and refuses a second call.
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

public class OrderVipDialog_ViewBinding implements Unbinder {
  private OrderVipDialog target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View cancelView;

  private View orderView;

  @UiThread
  public OrderVipDialog_ViewBinding(OrderVipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field in that error, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel' and method 'onViewClicked'");
    target.orderVipTvCancel = Utils.castView(view, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel'", TextView.class);
    cancelView = view;
    // Cancel and order share one handler, so onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_vip_tv_order, "field 'orderVipTvOrder' and method 'onViewClicked'");
    target.orderVipTvOrder = Utils.castView(view, R.id.order_vip_tv_order, "field 'orderVipTvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderVipTvNotice = Utils.findRequiredViewAsType(source, R.id.order_vip_tv_notice, "field 'orderVipTvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderVipDialog target = this.target;
    // A second unbind throws because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderVipTvCancel = null;
    target.orderVipTvOrder = null;
    target.orderVipTvNotice = null;

    // Detaching the listeners stops a later tap from calling into a dialog whose fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
