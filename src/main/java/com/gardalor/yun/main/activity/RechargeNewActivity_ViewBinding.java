/*
 * Wires the recharge screen's views into RechargeNewActivity's fields and sends clicks from nine
 * of them to the activity's single onViewClicked method, which must tell them apart by view id.
 * The two-argument constructor looks up each id under the given root view, and the one-argument
 * form uses the activity window's decor view as that root. Every clickable view is also kept in
 * this object's own fields, so unbind can detach its listener later. unbind can run only once: it
 * nulls the activity reference first, so a second call throws IllegalStateException.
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

public class RechargeNewActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it is set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    private RechargeNewActivity activity;
    /**
     * Each View field below holds a click target only so that unbind can remove its listener.
     */
    private View vipMonthView;
    private View vipHalfYearView;
    private View vipYearView;
    private View payView;
    private View backView;
    private View wechatView;
    private View zfbView;
    private View checkView;
    private View rechargeSignView;

    @UiThread
    public RechargeNewActivity_ViewBinding(RechargeNewActivity activity) {
        // The decor view is the root, so every id may sit anywhere in the activity's window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RechargeNewActivity_ViewBinding(final RechargeNewActivity activity, View view) {
        this.activity = activity;

        // If the id is absent from the layout, findRequiredView throws, and the message names the
        // field and method from this description. A layout change that drops a view therefore
        // fails at bind time, not later.
        View view2 = Utils.findRequiredView(view, R.id.ll_vip_month, "field 'mLlVipMonth' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout, so a different widget type in the
        // layout fails here rather than at first use.
        activity.mLlVipMonth = Utils.castView(view2, R.id.ll_vip_month, "field 'mLlVipMonth'", LinearLayout.class);
        vipMonthView = view2;
        // DebouncingOnClickListener ignores further taps until the previous one has been handled
        // on the main thread, so a rapid double tap does not reach onViewClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.ll_vip_half_year, "field 'mLlVipHalfYear' and method 'onViewClicked'");
        activity.mLlVipHalfYear = Utils.castView(view3, R.id.ll_vip_half_year, "field 'mLlVipHalfYear'", LinearLayout.class);
        vipHalfYearView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.ll_vip_year, "field 'mLlVipYear' and method 'onViewClicked'");
        activity.mLlVipYear = Utils.castView(view4, R.id.ll_vip_year, "field 'mLlVipYear'", LinearLayout.class);
        vipYearView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Views bound without a listener are only looked up and type-checked here, and unbind just
        // nulls their activity fields.
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRlVipPayType = Utils.findRequiredViewAsType(view, R.id.rl_vip_pay_type, "field 'mRlVipPayType'", RelativeLayout.class);
        View view5 = Utils.findRequiredView(view, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        activity.mTvPay = Utils.castView(view5, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        payView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.mFlVipTop = Utils.findRequiredViewAsType(view, R.id.fl_vip_top, "field 'mFlVipTop'", FrameLayout.class);
        activity.mRechargeIvWxLine = Utils.findRequiredViewAsType(view, R.id.recharge_iv_wx_line, "field 'mRechargeIvWxLine'", ImageView.class);
        activity.mRechargeIvZfbLine = Utils.findRequiredViewAsType(view, R.id.recharge_iv_zfb_line, "field 'mRechargeIvZfbLine'", ImageView.class);
        activity.mRechargeCbChose = Utils.findRequiredViewAsType(view, R.id.recharge_cb_chose, "field 'mRechargeCbChose'", CheckBox.class);
        activity.mRecyclerLevel = Utils.findRequiredViewAsType(view, R.id.recycler_level, "field 'mRecyclerLevel'", RecyclerView.class);
        activity.mIvVipTop = Utils.findRequiredViewAsType(view, R.id.iv_vip_top, "field 'mIvVipTop'", ImageView.class);
        activity.mIvHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        activity.mIvVip = Utils.findRequiredViewAsType(view, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
        activity.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        activity.mTvLevel = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        activity.mTvUserDay = Utils.findRequiredViewAsType(view, R.id.tv_user_day, "field 'mTvUserDay'", TextView.class);
        activity.mLlUserDays = Utils.findRequiredViewAsType(view, R.id.ll_user_days, "field 'mLlUserDays'", LinearLayout.class);
        // These views matter only for their click listener, so the activity gets no field for
        // them.
        View view6 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.rl_wechat, "method 'onViewClicked'");
        wechatView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.rl_zfb, "method 'onViewClicked'");
        zfbView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.ll_check, "method 'onViewClicked'");
        checkView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.ll_recharge_sign, "method 'onViewClicked'");
        rechargeSignView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeNewActivity rechargeNewActivity = activity;
        // Guards against a second unbind; activity is already null after the first call.
        if (rechargeNewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call hits the guard above.
        activity = null;
        rechargeNewActivity.mLlVipMonth = null;
        rechargeNewActivity.mLlVipHalfYear = null;
        rechargeNewActivity.mLlVipYear = null;
        rechargeNewActivity.mRecyclerView = null;
        rechargeNewActivity.mRlVipPayType = null;
        rechargeNewActivity.mTvPay = null;
        rechargeNewActivity.mFlVipTop = null;
        rechargeNewActivity.mRechargeIvWxLine = null;
        rechargeNewActivity.mRechargeIvZfbLine = null;
        rechargeNewActivity.mRechargeCbChose = null;
        rechargeNewActivity.mRecyclerLevel = null;
        rechargeNewActivity.mIvVipTop = null;
        rechargeNewActivity.mIvHead = null;
        rechargeNewActivity.mIvVip = null;
        rechargeNewActivity.mTvName = null;
        rechargeNewActivity.mTvLevel = null;
        rechargeNewActivity.mTvUserDay = null;
        rechargeNewActivity.mLlUserDays = null;
        // Each listener is removed before the reference is dropped, so views that outlive this
        // binding no longer hold closures pointing at the activity.
        vipMonthView.setOnClickListener(null);
        vipMonthView = null;
        vipHalfYearView.setOnClickListener(null);
        vipHalfYearView = null;
        vipYearView.setOnClickListener(null);
        vipYearView = null;
        payView.setOnClickListener(null);
        payView = null;
        backView.setOnClickListener(null);
        backView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        zfbView.setOnClickListener(null);
        zfbView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        rechargeSignView.setOnClickListener(null);
        rechargeSignView = null;
    }
}
