/*
 * Connects an UploadPicDialog to its inflated layout. The constructor looks up all eight bound
 * views by id and stores them in the dialog. Four of them, the close row, confirm text, recommend
 * row and agree image, also get click listeners that forward to onViewClicked. The input field,
 * grid, recommend image and agree text are only stored. unbind, allowed once, nulls the dialog's
 * fields and removes the four listeners. The description strings name the field, and the method
 * where one is bound, in the error the lookup raises when a view is missing or of the wrong type.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class UploadPicDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private UploadPicDialog target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners after the
     * dialog's fields are nulled.
     */
    private View viewDialogUploadPicLlClose;
    private View viewDialogUploadRecommend;
    private View viewDialogUploadAgree;
    private View viewDialogUploadPicTvSure;

    @UiThread
    public UploadPicDialog_ViewBinding(final UploadPicDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_upload_pic_ll_close, "field 'dialogUploadPicLlClose' and method 'onViewClicked'");
        target.dialogUploadPicLlClose = Utils.castView(view, R.id.dialog_upload_pic_ll_close, "field 'dialogUploadPicLlClose'", LinearLayout.class);
        viewDialogUploadPicLlClose = view;
        // Drops further clicks until a reset posted to the main thread has run, so a double tap on
        // close dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and type check in one call, since these views
        // need no listener.
        target.dialogUploadPicEtInput = Utils.findRequiredViewAsType(source, R.id.dialog_upload_pic_et_input, "field 'dialogUploadPicEtInput'", EditText.class);
        target.dialogUploadPicRv = Utils.findRequiredViewAsType(source, R.id.dialog_upload_pic_rv, "field 'dialogUploadPicRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dialog_upload_pic_tv_sure, "field 'dialogUploadPicTvSure' and method 'onViewClicked'");
        target.dialogUploadPicTvSure = Utils.castView(view, R.id.dialog_upload_pic_tv_sure, "field 'dialogUploadPicTvSure'", TextView.class);
        viewDialogUploadPicTvSure = view;
        // Debounced like the others, so a quick double tap on confirm gives a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The recommend image gets no listener; taps are taken by its surrounding row, bound next.
        target.dialogUploadRecommend = Utils.findRequiredViewAsType(source, R.id.dialog_upload_recommend, "field 'dialogUploadRecommend'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_dialog_upload_recommend, "field 'mLlDialogUploadRecommend' and method 'onViewClicked'");
        target.mLlDialogUploadRecommend = Utils.castView(view, R.id.ll_dialog_upload_recommend, "field 'mLlDialogUploadRecommend'", LinearLayout.class);
        viewDialogUploadRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For the agreement, the tick image carries the click, while the text beside it is only
        // stored and its link is handled by its own span.
        view = Utils.findRequiredView(source, R.id.iv_dialog_upload_agree, "field 'mIvDialogUploadAgree' and method 'onViewClicked'");
        target.mIvDialogUploadAgree = Utils.castView(view, R.id.iv_dialog_upload_agree, "field 'mIvDialogUploadAgree'", ImageView.class);
        viewDialogUploadAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDialogUploadAgree = Utils.findRequiredViewAsType(source, R.id.tv_dialog_upload_agree, "field 'mTvDialogUploadAgree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadPicDialog target = this.target;
        // A second unbind throws rather than clearing a dialog this object no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogUploadPicLlClose = null;
        target.dialogUploadPicEtInput = null;
        target.dialogUploadPicRv = null;
        target.dialogUploadPicTvSure = null;
        target.dialogUploadRecommend = null;
        target.mLlDialogUploadRecommend = null;
        target.mIvDialogUploadAgree = null;
        target.mTvDialogUploadAgree = null;

        // Listeners are removed so the views no longer reach the dialog through their anonymous
        // classes.
        viewDialogUploadPicLlClose.setOnClickListener(null);
        viewDialogUploadPicLlClose = null;
        viewDialogUploadPicTvSure.setOnClickListener(null);
        viewDialogUploadPicTvSure = null;
        viewDialogUploadRecommend.setOnClickListener(null);
        viewDialogUploadRecommend = null;
        viewDialogUploadAgree.setOnClickListener(null);
        viewDialogUploadAgree = null;
    }
}
