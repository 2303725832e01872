/*
 * Binds MainPageActivity to its layout. The constructor looks up each annotated view by id, stores
 * it in the activity's field, and gives the four tab containers a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and may run only once.
 */
package com.gardalor.yun.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class MainPageActivity_ViewBinding implements Unbinder {
    private MainPageActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View viewLlMain1;
    private View viewLlMain2;
    private View viewLlMain3;
    private View viewLlMain5;

    @UiThread
    public MainPageActivity_ViewBinding(MainPageActivity target) {
        // The decor view is the root of the whole window, so the activity's content must already
        // be set for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainPageActivity_ViewBinding(final MainPageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when source lacks the id or the view has another type; the quoted
        // description names the field in that error.
        target.mainPageVp = Utils.findRequiredViewAsType(source, R.id.main_page_vp, "field 'mainPageVp'", FrameLayout.class);
        target.mainPageLlTab = Utils.findRequiredViewAsType(source, R.id.main_page_ll_tab, "field 'mainPageLlTab'", LinearLayout.class);
        target.ivMain1 = Utils.findRequiredViewAsType(source, R.id.iv_main_1, "field 'ivMain1'", ImageView.class);
        target.ivMain2 = Utils.findRequiredViewAsType(source, R.id.iv_main_2, "field 'ivMain2'", ImageView.class);
        target.ivMain3 = Utils.findRequiredViewAsType(source, R.id.iv_main_3, "field 'ivMain3'", ImageView.class);
        target.ivMain4 = Utils.findRequiredViewAsType(source, R.id.iv_main_4, "field 'ivMain4'", ImageView.class);
        target.ivMain5 = Utils.findRequiredViewAsType(source, R.id.iv_main_5, "field 'ivMain5'", ImageView.class);
        target.tvMain1 = Utils.findRequiredViewAsType(source, R.id.tv_main_1, "field 'tvMain1'", TextView.class);
        target.tvMain2 = Utils.findRequiredViewAsType(source, R.id.tv_main_2, "field 'tvMain2'", TextView.class);
        target.tvMain4 = Utils.findRequiredViewAsType(source, R.id.tv_main_4, "field 'tvMain4'", TextView.class);
        target.tvMain5 = Utils.findRequiredViewAsType(source, R.id.tv_main_5, "field 'tvMain5'", TextView.class);
        target.tvMain3 = Utils.findRequiredViewAsType(source, R.id.tv_main_3, "field 'tvMain3'", TextView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_main_1, "method 'onViewClicked'");
        viewLlMain1 = view;
        // DebouncingOnClickListener drops a click that comes before the main thread runs the
        // re-enable posted by the previous click, across all such listeners. A fast double tap
        // therefore runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_2, "method 'onViewClicked'");
        viewLlMain2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_3, "method 'onViewClicked'");
        viewLlMain3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_5, "method 'onViewClicked'");
        viewLlMain5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainPageVp = null;
        target.mainPageLlTab = null;
        target.ivMain1 = null;
        target.ivMain2 = null;
        target.ivMain3 = null;
        target.ivMain4 = null;
        target.ivMain5 = null;
        target.tvMain1 = null;
        target.tvMain2 = null;
        target.tvMain4 = null;
        target.tvMain5 = null;
        target.tvMain3 = null;
        target.mRlBottom = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // still referring to it.
        viewLlMain1.setOnClickListener(null);
        viewLlMain1 = null;
        viewLlMain2.setOnClickListener(null);
        viewLlMain2 = null;
        viewLlMain3.setOnClickListener(null);
        viewLlMain3 = null;
        viewLlMain5.setOnClickListener(null);
        viewLlMain5 = null;
    }
}
