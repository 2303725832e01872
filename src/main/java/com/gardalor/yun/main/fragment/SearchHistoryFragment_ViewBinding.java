/*
 * Binds SearchHistoryFragment's keyword list and delete icon to its layout and sends delete-icon
 * clicks to the fragment's no-argument onViewClicked. unbind clears both fields and the click
 * listener.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  private View delView;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.searchHisRv = Utils.findRequiredViewAsType(source, R.id.search_his_rv, "field 'searchHisRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_his_iv_del, "field 'searchHisIvDel' and method 'onViewClicked'");
    target.searchHisIvDel = Utils.castView(view, R.id.search_his_iv_del, "field 'searchHisIvDel'", ImageView.class);
    delView = view;
    // A debounced listener drops rapid repeat taps on the delete icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHisRv = null;
    target.searchHisIvDel = null;

    // The listener is removed before the stored view reference is dropped.
    delView.setOnClickListener(null);
    delView = null;
  }
}
