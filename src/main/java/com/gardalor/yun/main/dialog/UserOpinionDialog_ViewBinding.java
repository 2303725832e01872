/*
 * Wires the feedback dialog's fields and its two tappable views to the inflated layout. Each
 * required view is found by id and cast to the field type, and the close and confirm views also
 * get debouncing listeners that call onViewClicked. unbind detaches those two listeners, clears
 * every field, and throws if it runs a second time.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class UserOpinionDialog_ViewBinding implements Unbinder {

    private UserOpinionDialog target;
    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View closeView;
    private View sureView;

    @UiThread
    public UserOpinionDialog_ViewBinding(final UserOpinionDialog target, View source) {
        this.target = target;

        // A missing id raises an exception at bind time that names the field and method.
        View view = Utils.findRequiredView(source, R.id.user_opinion_iv_close, "field 'userOpinionIvClose' and method 'onViewClicked'");
        target.userOpinionIvClose = Utils.castView(view, R.id.user_opinion_iv_close, "field 'userOpinionIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.userOpinionIvPic = Utils.findRequiredViewAsType(source, R.id.user_opinion_iv_pic, "field 'userOpinionIvPic'", ImageView.class);
        target.userOpinionTvName = Utils.findRequiredViewAsType(source, R.id.user_opinion_tv_name, "field 'userOpinionTvName'", TextView.class);
        // The grid is bound here; the dialog's constructor then gives it a layout manager and
        // adapter.
        target.userOpinionRvOp = Utils.findRequiredViewAsType(source, R.id.user_opinion_rv_op, "field 'userOpinionRvOp'", RecyclerView.class);

        View view2 = Utils.findRequiredView(source, R.id.user_opinion_tv_sure, "field 'userOpinionTvSure' and method 'onViewClicked'");
        target.userOpinionTvSure = Utils.castView(view2, R.id.user_opinion_tv_sure, "field 'userOpinionTvSure'", TextView.class);
        sureView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading and nulling target first makes a repeated unbind fail at once rather than touch
        // cleared fields.
        UserOpinionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userOpinionIvClose = null;
        target.userOpinionIvPic = null;
        target.userOpinionTvName = null;
        target.userOpinionRvOp = null;
        target.userOpinionTvSure = null;

        closeView.setOnClickListener(null);
        closeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
