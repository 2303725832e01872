/*
 * Binds a `WebActivity`'s views. The binder stores the web view and the title text view in the
 * activity's fields, then puts debouncing click listeners on the title and back views. Both
 * listeners forward to `target.onViewClicked`. `unbind` clears the fields and the listeners and
 * may run only once per binder.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.tencent.smtt.sdk.WebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;
    /**
     * The clicked views are kept only so that `unbind` can detach their listeners later.
     */
    private View viewRechargeTvTitle;
    private View viewRechargeIvBack;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Searches from the window's decor view, so the ids can be anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // The lookup fails with an exception if the id is absent from the layout. The description
        // string names both bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.recharge_tv_title, "field 'mRechargeTvTitle' and method 'onViewClicked'");
        target.mRechargeTvTitle = Utils.castView(view, R.id.recharge_tv_title, "field 'mRechargeTvTitle'", TextView.class);
        viewRechargeTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view is bound only for clicks and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.recharge_iv_back, "method 'onViewClicked'");
        viewRechargeIvBack = view;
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
        WebActivity target = this.target;
        // Clearing `target` first makes a second `unbind` throw instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mRechargeTvTitle = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewRechargeTvTitle.setOnClickListener(null);
        viewRechargeTvTitle = null;
        viewRechargeIvBack.setOnClickListener(null);
        viewRechargeIvBack = null;
    }
}
