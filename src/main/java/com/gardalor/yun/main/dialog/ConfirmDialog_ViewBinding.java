/*
 * Wires a ConfirmDialog to its layout. Both button TextViews are stored in fields and given
 * debounced click listeners that call onViewClicked. The notice TextView is stored as a field
 * only. unbind() nulls all three fields, removes both listeners and throws IllegalStateException
 * if the binding was already cleared.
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

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  /**
   * cancelView and orderView hold the button views only so unbind() can remove their listeners.
   */
  private View cancelView;

  private View orderView;

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names both the field and the handler that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel' and method 'onViewClicked'");
    target.orderVipTvCancel = Utils.castView(view, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_vip_tv_order, "field 'orderVipTvOrder' and method 'onViewClicked'");
    target.orderVipTvOrder = Utils.castView(view, R.id.order_vip_tv_order, "field 'orderVipTvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The notice has no click handler, so no view reference is kept for it.
    target.orderVipTvNotice = Utils.findRequiredViewAsType(source, R.id.order_vip_tv_notice, "field 'orderVipTvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderVipTvCancel = null;
    target.orderVipTvOrder = null;
    target.orderVipTvNotice = null;

    // Clearing the listeners breaks the link from the views back to the target through the
    // anonymous classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
