/*
 * Looks up views by id in a MineFragment's root view, stores them in the fragment's fields, and
 * sends clicks on fourteen of them to the fragment's single onViewClicked method, which must tell
 * them apart by view id. The constructor does all the binding in one pass and unbind undoes it.
 * They are meant to be called once each, in that order, on the UI thread. For each clickable view
 * the binder keeps its own reference, so unbind can still detach the listener after the fragment's
 * fields are cleared.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.gardalor.yun.main.view.UPMarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and the clickable views until unbind; target is null only after unbind, so it
 * doubles as the bound/unbound flag.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each View field below is the same object as the matching fragment field, kept here so unbind
   * can remove its click listener; for the last four the fragment fields carry an m prefix
   * (mMineLlJ and so on) while these do not.
   */
  private View mineIvSettingView;

  private View mineLlAView;

  private View mineLlBView;

  private View mineLlCView;

  private View mineLlDView;

  private View mineLlEView;

  private View mineLlFView;

  private View mineLlGView;

  private View mineVipRechargeView;

  private View mineLlJView;

  private View mineLlDdView;

  private View mineLlGgView;

  private View mineLlIView;

  private View mineIvAdView;

  /**
   * A missing id makes findRequiredView throw IllegalStateException naming the quoted field, and a
   * view of the wrong class makes castView throw, so the constructor either binds everything or
   * fails partway with the earlier fields already set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is looked up, cast into the fragment
    // field, saved here and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_iv_setting, "field 'mineIvSetting' and method 'onViewClicked'");
    target.mineIvSetting = Utils.castView(view, R.id.mine_iv_setting, "field 'mineIvSetting'", ImageView.class);
    mineIvSettingView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once; v is the clicked view, whose id the fragment switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_recharge, "field 'mineVipRecharge' and method 'onViewClicked'");
    target.mineVipRecharge = Utils.castView(view, R.id.mine_vip_recharge, "field 'mineVipRecharge'", LinearLayout.class);
    mineVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_a, "field 'mineLlA' and method 'onViewClicked'");
    target.mineLlA = Utils.castView(view, R.id.mine_ll_a, "field 'mineLlA'", LinearLayout.class);
    mineLlAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_b, "field 'mineLlB' and method 'onViewClicked'");
    target.mineLlB = Utils.castView(view, R.id.mine_ll_b, "field 'mineLlB'", LinearLayout.class);
    mineLlBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_c, "field 'mineLlC' and method 'onViewClicked'");
    target.mineLlC = Utils.castView(view, R.id.mine_ll_c, "field 'mineLlC'", LinearLayout.class);
    mineLlCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_d, "field 'mineLlD' and method 'onViewClicked'");
    target.mineLlD = Utils.castView(view, R.id.mine_ll_d, "field 'mineLlD'", LinearLayout.class);
    mineLlDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_e, "field 'mineLlE' and method 'onViewClicked'");
    target.mineLlE = Utils.castView(view, R.id.mine_ll_e, "field 'mineLlE'", LinearLayout.class);
    mineLlEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_f, "field 'mineLlF' and method 'onViewClicked'");
    target.mineLlF = Utils.castView(view, R.id.mine_ll_f, "field 'mineLlF'", LinearLayout.class);
    mineLlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_g, "field 'mineLlG' and method 'onViewClicked'");
    target.mineLlG = Utils.castView(view, R.id.mine_ll_g, "field 'mineLlG'", LinearLayout.class);
    mineLlGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only has to
    // null them.
    target.mineTvVipLeft = Utils.findRequiredViewAsType(source, R.id.mine_tv_vip_left, "field 'mineTvVipLeft'", TextView.class);
    target.mineUserIvPic = Utils.findRequiredViewAsType(source, R.id.mine_user_iv_pic, "field 'mineUserIvPic'", ImageView.class);
    target.mineUserIvVip = Utils.findRequiredViewAsType(source, R.id.mine_user_iv_vip, "field 'mineUserIvVip'", ImageView.class);
    target.mineUserTvName = Utils.findRequiredViewAsType(source, R.id.mine_user_tv_name, "field 'mineUserTvName'", TextView.class);
    target.mineUserTvVip = Utils.findRequiredViewAsType(source, R.id.mine_user_tv_vip, "field 'mineUserTvVip'", TextView.class);
    // The ad image is clickable and goes through the same find, cast, save and listen steps as the
    // rows above.
    view = Utils.findRequiredView(source, R.id.mine_iv_ad, "field 'mineIvAd' and method 'onViewClicked'");
    target.mineIvAd = Utils.castView(view, R.id.mine_iv_ad, "field 'mineIvAd'", ImageView.class);
    mineIvAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineSrl = Utils.findRequiredViewAsType(source, R.id.mine_srl, "field 'mineSrl'", SmartRefreshLayout.class);
    target.mineUmrVipDay = Utils.findRequiredViewAsType(source, R.id.mine_umr_vip_day, "field 'mineUmrVipDay'", UPMarqueeView.class);
    target.mineUmrVipPerDay = Utils.findRequiredViewAsType(source, R.id.mine_umr_vip_per_day, "field 'mineUmrVipPerDay'", UPMarqueeView.class);
    target.mineUmrVip = Utils.findRequiredViewAsType(source, R.id.mine_umr_vip, "field 'mineUmrVip'", UPMarqueeView.class);
    // mineUserView is bound as a plain View with no cast, so any view class with this id is
    // accepted.
    target.mineUserView = Utils.findRequiredView(source, R.id.mine_user_view, "field 'mineUserView'");
    target.mineUserIvFlower = Utils.findRequiredViewAsType(source, R.id.mine_user_iv_flower, "field 'mineUserIvFlower'", ImageView.class);
    target.mineUserTvFlower = Utils.findRequiredViewAsType(source, R.id.mine_user_tv_flower, "field 'mineUserTvFlower'", TextView.class);
    target.mineUmrVipFlower = Utils.findRequiredViewAsType(source, R.id.mine_umr_vip_flower, "field 'mineUmrVipFlower'", UPMarqueeView.class);
    // The quoted names are used only in error messages; the fragment field name (mMineLlJ) and the
    // binder field name (mineLlJView) are separate and both must follow a rename.
    view = Utils.findRequiredView(source, R.id.mine_ll_j, "field 'mMineLlJ' and method 'onViewClicked'");
    target.mMineLlJ = Utils.castView(view, R.id.mine_ll_j, "field 'mMineLlJ'", LinearLayout.class);
    mineLlJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_dd, "field 'mMineLlDd' and method 'onViewClicked'");
    target.mMineLlDd = Utils.castView(view, R.id.mine_ll_dd, "field 'mMineLlDd'", LinearLayout.class);
    mineLlDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_gg, "field 'mMineLlGg' and method 'onViewClicked'");
    target.mMineLlGg = Utils.castView(view, R.id.mine_ll_gg, "field 'mMineLlGg'", LinearLayout.class);
    mineLlGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_i, "field 'mMineLlI' and method 'onViewClicked'");
    target.mMineLlI = Utils.castView(view, R.id.mine_ll_i, "field 'mMineLlI'", LinearLayout.class);
    mineLlIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mMineLlNull gets no listener, so clicks on it never reach onViewClicked.
    target.mMineLlNull = Utils.findRequiredViewAsType(source, R.id.mine_ll_null, "field 'mMineLlNull'", LinearLayout.class);
  }

  /**
   * Runs in a fixed order: first the target reference is cleared so a second call fails fast, then
   * every fragment field is nulled, then each listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here before anything else is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // lives on; fragment code must not touch these fields after unbind.
    target.mineIvSetting = null;
    target.mineVipRecharge = null;
    target.mineLlA = null;
    target.mineLlB = null;
    target.mineLlC = null;
    target.mineLlD = null;
    target.mineLlE = null;
    target.mineLlF = null;
    target.mineLlG = null;
    target.mineTvVipLeft = null;
    target.mineUserIvPic = null;
    target.mineUserIvVip = null;
    target.mineUserTvName = null;
    target.mineUserTvVip = null;
    target.mineIvAd = null;
    target.mineSrl = null;
    target.mineUmrVipDay = null;
    target.mineUmrVipPerDay = null;
    target.mineUmrVip = null;
    target.mineUserView = null;
    target.mineUserIvFlower = null;
    target.mineUserTvFlower = null;
    target.mineUmrVipFlower = null;
    target.mMineLlJ = null;
    target.mMineLlDd = null;
    target.mMineLlGg = null;
    target.mMineLlI = null;
    target.mMineLlNull = null;

    // Listeners are removed through the binder's own references because the fragment fields were
    // just nulled; each anonymous listener holds the fragment, so leaving one on a view would keep
    // the fragment reachable from that view.
    mineIvSettingView.setOnClickListener(null);
    mineIvSettingView = null;
    mineVipRechargeView.setOnClickListener(null);
    mineVipRechargeView = null;
    mineLlAView.setOnClickListener(null);
    mineLlAView = null;
    mineLlBView.setOnClickListener(null);
    mineLlBView = null;
    mineLlCView.setOnClickListener(null);
    mineLlCView = null;
    mineLlDView.setOnClickListener(null);
    mineLlDView = null;
    mineLlEView.setOnClickListener(null);
    mineLlEView = null;
    mineLlFView.setOnClickListener(null);
    mineLlFView = null;
    mineLlGView.setOnClickListener(null);
    mineLlGView = null;
    mineIvAdView.setOnClickListener(null);
    mineIvAdView = null;
    mineLlJView.setOnClickListener(null);
    mineLlJView = null;
    mineLlDdView.setOnClickListener(null);
    mineLlDdView = null;
    mineLlGgView.setOnClickListener(null);
    mineLlGgView = null;
    mineLlIView.setOnClickListener(null);
    mineLlIView = null;
  }
}
