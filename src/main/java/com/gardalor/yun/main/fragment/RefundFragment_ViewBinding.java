/*
 * Binds RefundFragment's annotated fields to views in its inflated layout and routes clicks on the
 * back icon and the refund button to the fragment's onViewClicked. The constructor looks up each
 * required view by id, and unbind later clears the same fields and listeners.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  /**
   * Kept so that unbind can remove the click listener that was set on this view.
   */
  private View backView;

  private View refundView;

  @UiThread
  public RefundFragment_ViewBinding(final RefundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // to name the field and method in the error.
    view = Utils.findRequiredView(source, R.id.refund_iv_back, "field 'refundIvBack' and method 'onViewClicked'");
    target.refundIvBack = Utils.castView(view, R.id.refund_iv_back, "field 'refundIvBack'", ImageView.class);
    backView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not open the apply
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundTvTitle = Utils.findRequiredViewAsType(source, R.id.refund_tv_title, "field 'refundTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_tv_refund, "field 'refundTvRefund' and method 'onViewClicked'");
    target.refundTvRefund = Utils.castView(view, R.id.refund_tv_refund, "field 'refundTvRefund'", TextView.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundRefundRv = Utils.findRequiredViewAsType(source, R.id.refund_refund_rv, "field 'refundRefundRv'", RecyclerView.class);
    target.refundRefundSrl = Utils.findRequiredViewAsType(source, R.id.refund_refund_srl, "field 'refundRefundSrl'", SmartRefreshLayout.class);
    target.refundRefundLlNone = Utils.findRequiredViewAsType(source, R.id.refund_refund_ll_none, "field 'refundRefundLlNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundIvBack = null;
    target.refundTvTitle = null;
    target.refundTvRefund = null;
    target.refundRefundRv = null;
    target.refundRefundSrl = null;
    target.refundRefundLlNone = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // fragment through their click handlers.
    backView.setOnClickListener(null);
    backView = null;
    refundView.setOnClickListener(null);
    refundView = null;
  }
}
