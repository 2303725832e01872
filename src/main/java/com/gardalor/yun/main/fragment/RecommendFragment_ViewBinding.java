/*
 * Connects RecommendFragment to its layout: the constructor finds each required view, stores it in
 * the fragment's fields, and attaches debounced click listeners that forward to onViewClicked.
 * unbind undoes this and may run only once per binding.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released.
   */
  private RecommendFragment target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View view2131297211;
  private View view2131296702;
  private View view2131296701;

  /**
   * Must run on the UI thread; each findRequired call throws when an id is absent or has the wrong
   * type, naming the field in its message.
   */
  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The top image is both a field and a click source, so it is looked up untyped first and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.iv_recommend_top, "field 'ivRecommendTop' and method 'onViewClicked'");
    target.ivRecommendTop = Utils.castView(view, R.id.iv_recommend_top, "field 'ivRecommendTop'", ImageView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend_bottom, "field 'ivRecommendBottom' and method 'onViewClicked'");
    target.ivRecommendBottom = Utils.castView(view, R.id.iv_recommend_bottom, "field 'ivRecommendBottom'", ImageView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRecommendVipTop = Utils.findRequiredViewAsType(source, R.id.ll_recommend_vip_top, "field 'llRecommendVipTop'", LinearLayout.class);
    // tv_to_vip is only a click source, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_to_vip, "method 'onViewClicked'");
    view2131296702 = view;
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
    // target is nulled first so that a second call fails the check, then every bound field is
    // cleared so the fragment no longer holds these views.
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.banner = null;
    target.smartRefresh = null;
    target.ivRecommendTop = null;
    target.ivRecommendBottom = null;
    target.llRecommendVipTop = null;

    // Detaching each listener means the views no longer reach the fragment through target.
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}
