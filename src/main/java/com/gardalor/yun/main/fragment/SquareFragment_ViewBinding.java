/*
 * ButterKnife binding that looks up the fragment's four views on construction, writes them into
 * its fields, and routes clicks on the search bar and the hint strip to onViewClicked through
 * debouncing listeners. unbind undoes this: it nulls the fields, removes both listeners, and can
 * run only once.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.gardalor.yun.main.view.UPMarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  private View squareLlSearchView;

  private View squareUmrSearchView;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.homeSquareRv = Utils.findRequiredViewAsType(source, R.id.home_square_rv, "field 'homeSquareRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.square_ll_search, "field 'squareLlSearch' and method 'onViewClicked'");
    target.squareLlSearch = Utils.castView(view, R.id.square_ll_search, "field 'squareLlSearch'", LinearLayout.class);
    squareLlSearchView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.squareIndexSrl = Utils.findRequiredViewAsType(source, R.id.square_index_srl, "field 'squareIndexSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.square_umr_search, "field 'squareUmrSearch' and method 'onViewClicked'");
    target.squareUmrSearch = Utils.castView(view, R.id.square_umr_search, "field 'squareUmrSearch'", UPMarqueeView.class);
    squareUmrSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSquareRv = null;
    target.squareLlSearch = null;
    target.squareIndexSrl = null;
    target.squareUmrSearch = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    squareLlSearchView.setOnClickListener(null);
    squareLlSearchView = null;
    squareUmrSearchView.setOnClickListener(null);
    squareUmrSearchView = null;
  }
}
