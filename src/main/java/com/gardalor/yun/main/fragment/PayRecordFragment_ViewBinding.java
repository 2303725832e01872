/*
 * Fills PayRecordFragment's view fields from its layout and wires the back arrow, then clears them
 * on unbind. Each field is looked up by id as a required view of the expected type. Only the back
 * arrow gets a debouncing click listener, which calls the no-argument onViewClicked, and that view
 * is kept so unbind can remove the listener.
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

public class PayRecordFragment_ViewBinding implements Unbinder {
  private PayRecordFragment target;

  private View payRecordIvBackView;

  @UiThread
  public PayRecordFragment_ViewBinding(final PayRecordFragment target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a bound field and the click target, so it is found once and cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.pay_record_iv_back, "field 'payRecordIvBack' and method 'onViewClicked'");
    target.payRecordIvBack = Utils.castView(view, R.id.pay_record_iv_back, "field 'payRecordIvBack'", ImageView.class);
    payRecordIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views are fields only, looked up and type-checked in one call each.
    target.payRecordTvTitle = Utils.findRequiredViewAsType(source, R.id.pay_record_tv_title, "field 'payRecordTvTitle'", TextView.class);
    target.payRecordRv = Utils.findRequiredViewAsType(source, R.id.pay_record_rv, "field 'payRecordRv'", RecyclerView.class);
    target.payRecordLlNone = Utils.findRequiredViewAsType(source, R.id.pay_record_ll_none, "field 'payRecordLlNone'", LinearLayout.class);
    target.payRecordSrl = Utils.findRequiredViewAsType(source, R.id.pay_record_srl, "field 'payRecordSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordFragment target = this.target;
    // Nulling target before clearing fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecordIvBack = null;
    target.payRecordTvTitle = null;
    target.payRecordRv = null;
    target.payRecordLlNone = null;
    target.payRecordSrl = null;

    // Removing the listener stops clicks from reaching the fragment after unbind.
    payRecordIvBackView.setOnClickListener(null);
    payRecordIvBackView = null;
  }
}
