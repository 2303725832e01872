/*
 * Connects an UploadDialog to its inflated layout. The constructor finds the video image, picture
 * image and main layout by id, stores each in the dialog's field and routes their clicks to
 * onViewClicked. unbind reverses this and may run only once. The description strings name the
 * field and method in the error the lookup raises when a view is missing or of another type.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class UploadDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private UploadDialog target;

    /**
     * Kept so unbind can detach the listeners after the dialog's own fields have been nulled.
     */
    private View viewDialogUploadPic;
    private View viewDialogUploadMain;
    private View viewDialogUploadVideo;

    @UiThread
    public UploadDialog_ViewBinding(final UploadDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_upload_video, "field 'dialogUploadVideo' and method 'onViewClicked'");
        target.dialogUploadVideo = Utils.castView(view, R.id.dialog_upload_video, "field 'dialogUploadVideo'", ImageView.class);
        viewDialogUploadVideo = view;
        // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread
        // has run, so a quick double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_upload_pic, "field 'dialogUploadPic' and method 'onViewClicked'");
        target.dialogUploadPic = Utils.castView(view, R.id.dialog_upload_pic, "field 'dialogUploadPic'", ImageView.class);
        viewDialogUploadPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_upload_main, "field 'dialogUploadMain' and method 'onViewClicked'");
        target.dialogUploadMain = Utils.castView(view, R.id.dialog_upload_main, "field 'dialogUploadMain'", LinearLayout.class);
        viewDialogUploadMain = view;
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
        UploadDialog target = this.target;
        // A second unbind throws instead of nulling fields of a dialog this object no longer
        // holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogUploadVideo = null;
        target.dialogUploadPic = null;
        target.dialogUploadMain = null;

        // Removing the listeners stops the views from reaching the dialog through their anonymous
        // classes.
        viewDialogUploadVideo.setOnClickListener(null);
        viewDialogUploadVideo = null;
        viewDialogUploadPic.setOnClickListener(null);
        viewDialogUploadPic = null;
        viewDialogUploadMain.setOnClickListener(null);
        viewDialogUploadMain = null;
    }
}
