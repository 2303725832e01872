/*
 * Binds the title, the list and the refresh layout of a FlowersRecordFragment from source, and
 * sends clicks on the back image to its onViewClicked method. unbind undoes these bindings once
 * and throws if it is called again.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FlowersRecordFragment_ViewBinding implements Unbinder {
  private FlowersRecordFragment target;

  /**
   * Kept only so that unbind can remove the listener, because iv_back has no matching field on the
   * fragment.
   */
  private View backView;

  @UiThread
  public FlowersRecordFragment_ViewBinding(final FlowersRecordFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);


    View view;
    // If iv_back is missing, this lookup throws and uses the method description as context.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    FlowersRecordFragment target = this.target;
    // Guards against a second unbind, because backView is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.mSmartRefresh = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
