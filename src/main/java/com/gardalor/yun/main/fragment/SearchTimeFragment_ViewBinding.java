/*
 * Looks up the single RecyclerView of SearchTimeFragment in the inflated view and stores it in the
 * fragment's field. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class SearchTimeFragment_ViewBinding implements Unbinder {
  private SearchTimeFragment target;

  @UiThread
  public SearchTimeFragment_ViewBinding(SearchTimeFragment target, View source) {
    this.target = target;

    target.searchTimeRv = Utils.findRequiredViewAsType(source, R.id.search_time_rv, "field 'searchTimeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTimeRv = null;
  }
}
