/*
 * Connects the upload dialog's view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * For the five tappable ids it installs a debouncing listener that forwards to onViewClicked, and
 * it keeps its own references to those views so unbind can detach the listeners later. unbind
 * clears every field it set on the target and may run only once.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class UploadVideoDialog_ViewBinding implements Unbinder {

    /**
     * Nulled first in unbind, which doubles as the marker that the bindings are gone.
     */
    private UploadVideoDialog target;
    /**
     * These five references exist only so unbind can remove the listeners from the same views they
     * were set on.
     */
    private View closeView;
    private View upCoverView;
    private View sureView;
    private View agreeView;
    private View recommendView;

    @UiThread
    public UploadVideoDialog_ViewBinding(final UploadVideoDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout, quoting the field and
        // method in the message, so a mismatched layout fails at bind time rather than on first
        // use.
        View view = Utils.findRequiredView(source, R.id.dialog_upload_video_ll_close, "field 'dialogUploadVideoLlClose' and method 'onViewClicked'");

        target.dialogUploadVideoLlClose = Utils.castView(view, R.id.dialog_upload_video_ll_close, "field 'dialogUploadVideoLlClose'", LinearLayout.class);
        closeView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // released on the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views that are only read or written, not tapped, are found and cast in one step.
        target.dialogUploadVideoTvFileName = Utils.findRequiredViewAsType(source, R.id.dialog_upload_video_tv_file_name, "field 'dialogUploadVideoTvFileName'", TextView.class);
        target.dialogUploadVideoEtInput = Utils.findRequiredViewAsType(source, R.id.dialog_upload_video_et_input, "field 'dialogUploadVideoEtInput'", EditText.class);
        target.dialogUploadVideoTvCoverName = Utils.findRequiredViewAsType(source, R.id.dialog_upload_video_tv_cover_name, "field 'dialogUploadVideoTvCoverName'", TextView.class);

        View view2 = Utils.findRequiredView(source, R.id.dialog_upload_video_tv_up_cover, "field 'dialogUploadVideoTvUpCover' and method 'onViewClicked'");
        target.dialogUploadVideoTvUpCover = Utils.castView(view2, R.id.dialog_upload_video_tv_up_cover, "field 'dialogUploadVideoTvUpCover'", TextView.class);
        upCoverView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.dialog_upload_pic_tv_sure, "field 'dialogUploadPicTvSure' and method 'onViewClicked'");
        target.dialogUploadPicTvSure = Utils.castView(view3, R.id.dialog_upload_pic_tv_sure, "field 'dialogUploadPicTvSure'", TextView.class);
        sureView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dialogUploadRecommend = Utils.findRequiredViewAsType(source, R.id.dialog_upload_recommend, "field 'dialogUploadRecommend'", ImageView.class);

        View view4 = Utils.findRequiredView(source, R.id.iv_dialog_upload_agree, "field 'mIvDialogUploadAgree' and method 'onViewClicked'");
        target.mIvDialogUploadAgree = Utils.castView(view4, R.id.iv_dialog_upload_agree, "field 'mIvDialogUploadAgree'", ImageView.class);
        agreeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvDialogUploadAgree = Utils.findRequiredViewAsType(source, R.id.tv_dialog_upload_agree, "field 'mTvDialogUploadAgree'", TextView.class);

        // This container gets a click listener but no field; the dialog changes its checkbox
        // through dialogUploadRecommend instead.
        View view5 = Utils.findRequiredView(source, R.id.ll_dialog_upload_recommend, "method 'onViewClicked'");
        recommendView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws because the first already nulled target.
        UploadVideoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the target's references to the layout's views.
        target.dialogUploadVideoLlClose = null;
        target.dialogUploadVideoTvFileName = null;
        target.dialogUploadVideoEtInput = null;
        target.dialogUploadVideoTvCoverName = null;
        target.dialogUploadVideoTvUpCover = null;
        target.dialogUploadPicTvSure = null;
        target.dialogUploadRecommend = null;
        target.mIvDialogUploadAgree = null;
        target.mTvDialogUploadAgree = null;

        // Listeners are removed from the views themselves so those views no longer hold the dialog
        // through the forwarding listeners.
        closeView.setOnClickListener(null);
        closeView = null;
        upCoverView.setOnClickListener(null);
        upCoverView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;
    }
}
