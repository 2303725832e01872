/*
 * Binds NewRechargeActivity's views from a layout root to the activity's fields and routes their
 * clicks to its onViewClicked, following ButterKnife's Unbinder contract. The constructor looks up
 * each view by resource id, checks its type and stores it on the activity. For each clickable id
 * it also keeps the view in a private field here. unbind later nulls every activity field and
 * detaches those listeners. The constructor must run on the UI thread before the activity reads
 * its fields, and unbind may be called only once.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class NewRechargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private NewRechargeActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners. ll_recharge_agree and iv_back have no field on the activity, so these are the only
   * references to them.
   */
  private View viewLlPayWeChat;

  private View viewLlPayZhiFuBao;

  private View viewTvPay;

  private View viewLlRechargeAgree;

  private View viewIvBack;

  @UiThread
  public NewRechargeActivity_ViewBinding(NewRechargeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRechargeActivity_ViewBinding(final NewRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is of another class, so a layout change shows up here rather than as a
    // later null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share one view instance.
    view = Utils.findRequiredView(source, R.id.ll_pay_weChat, "field 'mLlPayWeChat' and method 'onViewClicked'");
    target.mLlPayWeChat = Utils.castView(view, R.id.ll_pay_weChat, "field 'mLlPayWeChat'", LinearLayout.class);
    viewLlPayWeChat = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap runs onViewClicked once. All five listeners
    // forward to the same method, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao' and method 'onViewClicked'");
    target.mLlPayZhiFuBao = Utils.castView(view, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao'", LinearLayout.class);
    viewLlPayZhiFuBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here most views are only assigned and get no listener; the ten item image and text
    // pairs map one to one from iv_item_N and tv_item_N.
    target.mIvRechargeAgree = Utils.findRequiredViewAsType(source, R.id.iv_recharge_agree, "field 'mIvRechargeAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'mIvUserPic'", ImageView.class);
    target.mIvUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'mIvUserVip'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserVip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'mTvUserVip'", TextView.class);
    target.mTvUserEnd = Utils.findRequiredViewAsType(source, R.id.tv_user_end, "field 'mTvUserEnd'", TextView.class);
    target.mIvItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'mIvItem1'", ImageView.class);
    target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
    target.mIvItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'mIvItem2'", ImageView.class);
    target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
    target.mIvItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item_3, "field 'mIvItem3'", ImageView.class);
    target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
    target.mIvItem4 = Utils.findRequiredViewAsType(source, R.id.iv_item_4, "field 'mIvItem4'", ImageView.class);
    target.mTvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item_4, "field 'mTvItem4'", TextView.class);
    target.mIvItem5 = Utils.findRequiredViewAsType(source, R.id.iv_item_5, "field 'mIvItem5'", ImageView.class);
    target.mTvItem5 = Utils.findRequiredViewAsType(source, R.id.tv_item_5, "field 'mTvItem5'", TextView.class);
    target.mIvItem6 = Utils.findRequiredViewAsType(source, R.id.iv_item_6, "field 'mIvItem6'", ImageView.class);
    target.mTvItem6 = Utils.findRequiredViewAsType(source, R.id.tv_item_6, "field 'mTvItem6'", TextView.class);
    target.mIvItem7 = Utils.findRequiredViewAsType(source, R.id.iv_item_7, "field 'mIvItem7'", ImageView.class);
    target.mTvItem7 = Utils.findRequiredViewAsType(source, R.id.tv_item_7, "field 'mTvItem7'", TextView.class);
    target.mIvItem8 = Utils.findRequiredViewAsType(source, R.id.iv_item_8, "field 'mIvItem8'", ImageView.class);
    target.mTvItem8 = Utils.findRequiredViewAsType(source, R.id.tv_item_8, "field 'mTvItem8'", TextView.class);
    target.mIvItem9 = Utils.findRequiredViewAsType(source, R.id.iv_item_9, "field 'mIvItem9'", ImageView.class);
    target.mTvItem9 = Utils.findRequiredViewAsType(source, R.id.tv_item_9, "field 'mTvItem9'", TextView.class);
    target.mIvItem10 = Utils.findRequiredViewAsType(source, R.id.iv_item_10, "field 'mIvItem10'", ImageView.class);
    target.mTvItem10 = Utils.findRequiredViewAsType(source, R.id.tv_item_10, "field 'mTvItem10'", TextView.class);
    target.mIvRechargeTop = Utils.findRequiredViewAsType(source, R.id.iv_recharge_top, "field 'mIvRechargeTop'", ImageView.class);
    target.mTvRechargeNotice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_notice, "field 'mTvRechargeNotice'", TextView.class);
    target.mTvRechargeNote4 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_note4, "field 'mTvRechargeNote4'", TextView.class);
    target.mTvRechargeUserNote = Utils.findRequiredViewAsType(source, R.id.tv_recharge_user_note, "field 'mTvRechargeUserNote'", TextView.class);
    // view_line is bound as a plain View with no cast, so any view class in the layout is
    // accepted.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLlRechargePay = Utils.findRequiredViewAsType(source, R.id.ll_recharge_pay, "field 'mLlRechargePay'", LinearLayout.class);
    target.mIvRechargePay = Utils.findRequiredViewAsType(source, R.id.iv_recharge_pay, "field 'mIvRechargePay'", ImageView.class);
    // This binding only adds a listener: the view is found but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_recharge_agree, "method 'onViewClicked'");
    viewLlRechargeAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRechargeActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the guard above trips on a later call even if a step
    // below throws.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views, and any later access
    // fails fast with a NullPointerException.
    target.mViewPager = null;
    target.mLlPayWeChat = null;
    target.mLlPayZhiFuBao = null;
    target.mIvRechargeAgree = null;
    target.mTvPay = null;
    target.mIvUserPic = null;
    target.mIvUserVip = null;
    target.mTvUserName = null;
    target.mTvUserVip = null;
    target.mTvUserEnd = null;
    target.mIvItem1 = null;
    target.mTvItem1 = null;
    target.mIvItem2 = null;
    target.mTvItem2 = null;
    target.mIvItem3 = null;
    target.mTvItem3 = null;
    target.mIvItem4 = null;
    target.mTvItem4 = null;
    target.mIvItem5 = null;
    target.mTvItem5 = null;
    target.mIvItem6 = null;
    target.mTvItem6 = null;
    target.mIvItem7 = null;
    target.mTvItem7 = null;
    target.mIvItem8 = null;
    target.mTvItem8 = null;
    target.mIvItem9 = null;
    target.mTvItem9 = null;
    target.mIvItem10 = null;
    target.mTvItem10 = null;
    target.mIvRechargeTop = null;
    target.mTvRechargeNotice = null;
    target.mTvRechargeNote4 = null;
    target.mTvRechargeUserNote = null;
    target.mViewLine = null;
    target.mLlRechargePay = null;
    target.mIvRechargePay = null;

    // Each listener captures the activity, so removing it stops the view from holding the
    // activity. This relies on the constructor having set all five of these fields.
    viewLlPayWeChat.setOnClickListener(null);
    viewLlPayWeChat = null;
    viewLlPayZhiFuBao.setOnClickListener(null);
    viewLlPayZhiFuBao = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlRechargeAgree.setOnClickListener(null);
    viewLlRechargeAgree = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
