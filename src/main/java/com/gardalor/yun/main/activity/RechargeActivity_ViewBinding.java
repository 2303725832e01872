/*
 * Finds RechargeActivity's views under a root view, stores them in the activity's fields and
 * attaches click listeners; unbind reverses both. Seven views get a listener. Each listener passes
 * the clicked view to target.onViewClicked, so the activity tells the clicks apart by that view.
 * The views with listeners are also kept in this object's own fields, because unbind still needs
 * them after the activity's fields are nulled. Every lookup is required, so the layout must
 * already contain all these ids.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

/**
 * Binds RechargeActivity's views and routes the clicks of back, pay, the two pay types, the
 * agreement row and text, and the records link to onViewClicked; unbind undoes both.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here makes a second unbind throw
   * IllegalStateException.
   */
  private RechargeActivity target;
  /**
   * These seven views carry listeners and are held so unbind can remove them. The recharge_ll_sign
   * view is held only here, since the activity has no field for it.
   */
  private View viewRechargeIvBack;
  private View viewRechargeIvZfb;
  private View viewRechargeIvWx;
  private View viewRechargeTvChose;
  private View viewRechargeTvPay;
  private View viewRechargeTvRecord;
  private View viewRechargeLlSign;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; the constructor above passes the decor view. The annotation requires
   * the UI thread.
   */
  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.recharge_iv_back, "field 'rechargeIvBack' and method 'onViewClicked'");
    target.rechargeIvBack = Utils.castView(view, R.id.recharge_iv_back, "field 'rechargeIvBack'", ImageView.class);
    viewRechargeIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // message, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.rechargeTvTitle = Utils.findRequiredViewAsType(source, R.id.recharge_tv_title, "field 'rechargeTvTitle'", TextView.class);
    target.rechargeTvVip = Utils.findRequiredViewAsType(source, R.id.recharge_tv_vip, "field 'rechargeTvVip'", TextView.class);
    target.rechargeLlTitle = Utils.findRequiredViewAsType(source, R.id.recharge_ll_title, "field 'rechargeLlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge_iv_zfb, "field 'rechargeIvZfb' and method 'onViewClicked'");
    target.rechargeIvZfb = Utils.castView(view, R.id.recharge_iv_zfb, "field 'rechargeIvZfb'", ImageView.class);
    viewRechargeIvZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeIvZfbLine = Utils.findRequiredViewAsType(source, R.id.recharge_iv_zfb_line, "field 'rechargeIvZfbLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_iv_wx, "field 'rechargeIvWx' and method 'onViewClicked'");
    target.rechargeIvWx = Utils.castView(view, R.id.recharge_iv_wx, "field 'rechargeIvWx'", ImageView.class);
    viewRechargeIvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeIvWxLine = Utils.findRequiredViewAsType(source, R.id.recharge_iv_wx_line, "field 'rechargeIvWxLine'", ImageView.class);
    // The check box has no listener here; the text beside it and the recharge_ll_sign row are the
    // clickable parts.
    target.rechargeCbChose = Utils.findRequiredViewAsType(source, R.id.recharge_cb_chose, "field 'rechargeCbChose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv_chose, "field 'rechargeTvChose' and method 'onViewClicked'");
    target.rechargeTvChose = Utils.castView(view, R.id.recharge_tv_chose, "field 'rechargeTvChose'", TextView.class);
    viewRechargeTvChose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv_pay, "field 'rechargeTvPay' and method 'onViewClicked'");
    target.rechargeTvPay = Utils.castView(view, R.id.recharge_tv_pay, "field 'rechargeTvPay'", TextView.class);
    viewRechargeTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeMain = Utils.findRequiredViewAsType(source, R.id.recharge_main, "field 'rechargeMain'", FrameLayout.class);
    target.rechargeVipRv = Utils.findRequiredViewAsType(source, R.id.recharge_vip_rv, "field 'rechargeVipRv'", RecyclerView.class);
    target.rechargeIvPic = Utils.findRequiredViewAsType(source, R.id.recharge_iv_pic, "field 'rechargeIvPic'", ImageView.class);
    target.rechargeIvVip = Utils.findRequiredViewAsType(source, R.id.recharge_iv_vip, "field 'rechargeIvVip'", ImageView.class);
    target.rechargeTvName = Utils.findRequiredViewAsType(source, R.id.recharge_tv_name, "field 'rechargeTvName'", TextView.class);
    target.rechargeTvDay = Utils.findRequiredViewAsType(source, R.id.recharge_tv_day, "field 'rechargeTvDay'", TextView.class);
    target.rechargeLlDay = Utils.findRequiredViewAsType(source, R.id.recharge_ll_day, "field 'rechargeLlDay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv_record, "field 'rechargeTvRecord' and method 'onViewClicked'");
    target.rechargeTvRecord = Utils.castView(view, R.id.recharge_tv_record, "field 'rechargeTvRecord'", TextView.class);
    viewRechargeTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeRelPay = Utils.findRequiredViewAsType(source, R.id.recharge_rel_pay, "field 'rechargeRelPay'", RelativeLayout.class);
    target.rechargeLevRv = Utils.findRequiredViewAsType(source, R.id.recharge_lev_rv, "field 'rechargeLevRv'", RecyclerView.class);
    target.rechargeTvLevel1 = Utils.findRequiredViewAsType(source, R.id.recharge_tv_level1, "field 'rechargeTvLevel1'", TextView.class);
    target.rechargeTvLevel2 = Utils.findRequiredViewAsType(source, R.id.recharge_tv_level2, "field 'rechargeTvLevel2'", TextView.class);
    target.rechargeTvLevel3 = Utils.findRequiredViewAsType(source, R.id.recharge_tv_level3, "field 'rechargeTvLevel3'", TextView.class);
    target.rechargeTvLevel4 = Utils.findRequiredViewAsType(source, R.id.recharge_tv_level4, "field 'rechargeTvLevel4'", TextView.class);
    target.mRlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'mRlWechat'", RelativeLayout.class);
    target.mRlZfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'mViewLine'", View.class);
    // Bound for its click only and never assigned to a field of the activity.
    view = Utils.findRequiredView(source, R.id.recharge_ll_sign, "method 'onViewClicked'");
    viewRechargeLlSign = view;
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
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields below are cleared; the method goes on with the local copy.
    this.target = null;

    // After unbind the activity holds no references to these views, and code that uses them
    // afterwards gets null.
    target.rechargeIvBack = null;
    target.rechargeTvTitle = null;
    target.rechargeTvVip = null;
    target.rechargeLlTitle = null;
    target.rechargeIvZfb = null;
    target.rechargeIvZfbLine = null;
    target.rechargeIvWx = null;
    target.rechargeIvWxLine = null;
    target.rechargeCbChose = null;
    target.rechargeTvChose = null;
    target.rechargeTvPay = null;
    target.rechargeMain = null;
    target.rechargeVipRv = null;
    target.rechargeIvPic = null;
    target.rechargeIvVip = null;
    target.rechargeTvName = null;
    target.rechargeTvDay = null;
    target.rechargeLlDay = null;
    target.rechargeTvRecord = null;
    target.rechargeRelPay = null;
    target.rechargeLevRv = null;
    target.rechargeTvLevel1 = null;
    target.rechargeTvLevel2 = null;
    target.rechargeTvLevel3 = null;
    target.rechargeTvLevel4 = null;
    target.mRlWechat = null;
    target.mRlZfb = null;
    target.mViewLine = null;

    // Removing each listener drops the view's hold on the activity through the anonymous listener;
    // then the view reference itself is released.
    viewRechargeIvBack.setOnClickListener(null);
    viewRechargeIvBack = null;
    viewRechargeIvZfb.setOnClickListener(null);
    viewRechargeIvZfb = null;
    viewRechargeIvWx.setOnClickListener(null);
    viewRechargeIvWx = null;
    viewRechargeTvChose.setOnClickListener(null);
    viewRechargeTvChose = null;
    viewRechargeTvPay.setOnClickListener(null);
    viewRechargeTvPay = null;
    viewRechargeTvRecord.setOnClickListener(null);
    viewRechargeTvRecord = null;
    viewRechargeLlSign.setOnClickListener(null);
    viewRechargeLlSign = null;
  }
}
