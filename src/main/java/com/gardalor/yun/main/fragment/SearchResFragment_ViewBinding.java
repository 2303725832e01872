/*
 * Binds and releases the three view fields of SearchResFragment. The constructor looks up each id
 * in the inflated view and stores the view in the fragment, and unbind sets those fields back to
 * null. findRequiredViewAsType fails when an id is missing or has the wrong type, so the layout
 * must contain all three views.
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

public class SearchResFragment_ViewBinding implements Unbinder {
  private SearchResFragment target;

  @UiThread
  public SearchResFragment_ViewBinding(SearchResFragment target, View source) {
    this.target = target;

    target.searchResRv = Utils.findRequiredViewAsType(source, R.id.search_res_rv, "field 'searchResRv'", RecyclerView.class);
    target.searchResRelNone = Utils.findRequiredViewAsType(source, R.id.search_res_rel_none, "field 'searchResRelNone'", LinearLayout.class);
    target.searchResSrl = Utils.findRequiredViewAsType(source, R.id.search_res_srl, "field 'searchResSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResFragment target = this.target;
    // Target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResRv = null;
    target.searchResRelNone = null;
    target.searchResSrl = null;
  }
}
