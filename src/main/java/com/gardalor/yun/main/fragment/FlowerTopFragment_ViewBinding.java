/*
 * Binds views from a FlowerTopFragment's inflated layout into the fragment's fields and sends
 * clicks on three top images and the exchange button to the fragment's single onViewClicked
 * method. The constructor looks up each view in source by id and fails if a view is absent or of
 * the wrong type. It keeps the four clickable views so that unbind can detach their listeners.
 * unbind clears the fragment's fields and those listeners, and it can succeed only once per
 * instance.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class FlowerTopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, where a null value means the bindings were
   * already cleared.
   */
  private FlowerTopFragment target;

  /**
   * These references are kept apart from the fragment's fields because btn_exchange has no
   * fragment field, and unbind needs a handle on every view that got a listener.
   */
  private View ivTopSecondView, ivTopFirstView, ivTopThirdView, btnExchangeView;

  @UiThread
  public FlowerTopFragment_ViewBinding(final FlowerTopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or if the view is not a LinearLayout,
    // and the quoted text names the field in that error.
    target.llFlowerTop = Utils.findRequiredViewAsType(source, R.id.ll_flower_top, "field 'llFlowerTop'", LinearLayout.class);
    target.llFlowerMarket = Utils.findRequiredViewAsType(source, R.id.ll_flower_market, "field 'llFlowerMarket'", LinearLayout.class);
    target.moreView = Utils.findRequiredView(source, R.id.moreView, "field 'moreView'");


    // view is reused for each clickable id: it is looked up, cast into the fragment field,
    // remembered for unbind, and then given a listener.
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_top_second, "field 'ivTopSecond' and method 'onViewClicked'");
    target.ivTopSecond = Utils.castView(view, R.id.iv_top_second, "field 'ivTopSecond'", ImageView.class);
    ivTopSecondView = view;
    // All four listeners call the same target.onViewClicked, which must tell the clicks apart by
    // the id of the passed view, and DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as the image above, for the first-place image.
    view = Utils.findRequiredView(source, R.id.iv_top_first, "field 'ivTopFirst' and method 'onViewClicked'");
    target.ivTopFirst = Utils.castView(view, R.id.iv_top_first, "field 'ivTopFirst'", ImageView.class);
    ivTopFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps again, for the third-place image.
    view = Utils.findRequiredView(source, R.id.iv_top_third, "field 'ivTopThird' and method 'onViewClicked'");
    target.ivTopThird = Utils.castView(view, R.id.iv_top_third, "field 'ivTopThird'", ImageView.class);
    ivTopThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    // Plain lookups with no listeners, so unbind only has to null the fragment fields for these.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.marketRecycleView = Utils.findRequiredViewAsType(source, R.id.market_recycleView, "field 'marketRecycleView'", RecyclerView.class);
    target.rlTopOut = Utils.findRequiredViewAsType(source, R.id.rl_top_out, "field 'rlTopOut'", RelativeLayout.class);
    target.rlMarketOut = Utils.findRequiredViewAsType(source, R.id.rl_market_out, "field 'rlMarketOut'", RelativeLayout.class);
    target.tvTopSecond = Utils.findRequiredViewAsType(source, R.id.tv_top_second, "field 'tvTopSecond'", TextView.class);
    target.tvVipSecond = Utils.findRequiredViewAsType(source, R.id.tv_vip_second, "field 'tvVipSecond'", TextView.class);
    target.tvFlowersSecond = Utils.findRequiredViewAsType(source, R.id.tv_flowers_second, "field 'tvFlowersSecond'", TextView.class);
    target.tvTopFirst = Utils.findRequiredViewAsType(source, R.id.tv_top_first, "field 'tvTopFirst'", TextView.class);
    target.tvVipFirst = Utils.findRequiredViewAsType(source, R.id.tv_vip_first, "field 'tvVipFirst'", TextView.class);
    target.tvFlowersFirst = Utils.findRequiredViewAsType(source, R.id.tv_flowers_first, "field 'tvFlowersFirst'", TextView.class);
    target.tvTopThird = Utils.findRequiredViewAsType(source, R.id.tv_top_third, "field 'tvTopThird'", TextView.class);
    target.tvVipThird = Utils.findRequiredViewAsType(source, R.id.tv_vip_third, "field 'tvVipThird'", TextView.class);
    target.tvFlowersThird = Utils.findRequiredViewAsType(source, R.id.tv_flowers_third, "field 'tvFlowersThird'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);


    // Looked up with only a method description because no fragment field receives this button, so
    // btnExchangeView is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    btnExchangeView = view;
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
    // The target is copied to a local first so that the fragment fields can still be nulled after
    // this.target is cleared.
    FlowerTopFragment target = this.target;
    // A second call throws here instead of failing later on the view references, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds any view from the layout it was
    // bound to.
    target.llFlowerTop = null;
    target.llFlowerMarket = null;
    target.moreView = null;
    target.ivTopSecond = null;
    target.ivTopFirst = null;
    target.ivTopThird = null;
    target.recyclerView = null;
    target.marketRecycleView = null;
    target.rlTopOut = null;
    target.rlMarketOut = null;
    target.tvTopSecond = null;
    target.tvVipSecond = null;
    target.tvFlowersSecond = null;
    target.tvTopFirst = null;
    target.tvVipFirst = null;
    target.tvFlowersFirst = null;
    target.tvTopThird = null;
    target.tvVipThird = null;
    target.tvFlowersThird = null;
    target.etPhone = null;

    // Each anonymous listener holds the fragment, so removing the listeners cuts the link from the
    // views back to the fragment.
    ivTopSecondView.setOnClickListener(null);
    ivTopSecondView = null;
    ivTopFirstView.setOnClickListener(null);
    ivTopFirstView = null;
    ivTopThirdView.setOnClickListener(null);
    ivTopThirdView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
