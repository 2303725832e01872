/*
 * Binds the fragment's refresh layout and recycler view to its fields and sends clicks on the
 * tv_setting view to onViewClicked. unbind clears the fields and the listener, and it may run only
 * once.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YouthFragment_ViewBinding implements Unbinder {
  private YouthFragment target;

  private View tvSettingView;

  @UiThread
  public YouthFragment_ViewBinding(final YouthFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // This view gets only a click handler and no field, so it is kept in tvSettingView for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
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
    YouthFragment target = this.target;
    // target is null after the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mRecyclerview = null;

    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
