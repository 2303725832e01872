/*
 * Connects CircleChildFragment to its layout: the constructor finds the recycler view, refresh
 * layout and empty-state layout by id and stores them in the fragment's fields, and unbind sets
 * those fields back to null. A second unbind throws IllegalStateException, because the first call
 * drops the target.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleChildFragment_ViewBinding implements Unbinder {
  private CircleChildFragment target;

  @UiThread
  public CircleChildFragment_ViewBinding(CircleChildFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type, and the error message names
    // the field.
    target.circleChildRv = Utils.findRequiredViewAsType(source, R.id.circle_child_rv, "field 'circleChildRv'", RecyclerView.class);
    target.circleChildSrl = Utils.findRequiredViewAsType(source, R.id.circle_child_srl, "field 'circleChildSrl'", SmartRefreshLayout.class);
    target.circleChildLlNone = Utils.findRequiredViewAsType(source, R.id.circle_child_ll_none, "field 'circleChildLlNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleChildRv = null;
    target.circleChildSrl = null;
    target.circleChildLlNone = null;
  }
}
