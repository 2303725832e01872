/*
 * Shows a full-window dialog with a video choice and a picture choice, and keeps at most one open
 * through a static reference. open closes any earlier dialog and builds a new one. The constructor
 * inflates and binds the layout and shows it, and open then shows it again. A tap on either choice
 * sends a Bundle whose "type" is "video" or "pic" to the listener. Every handled tap, including
 * one on the surrounding layout, then dismisses the dialog.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UploadDialog {
    /**
     * Set by open and cleared by dismissCurrent; the instance dismiss alone leaves it pointing at
     * the closed dialog.
     */
    private static UploadDialog instance = null;

    public static void open(Activity context, OnFragmentInteractionListener listener) {
        dismissCurrent();
        instance = new UploadDialog(context, listener);
        instance.show();
    }

    public static void dismissCurrent() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    private OnFragmentInteractionListener listener;
    private Dialog dialog;
    @BindView(R.id.dialog_upload_video)
    ImageView dialogUploadVideo;
    @BindView(R.id.dialog_upload_pic)
    ImageView dialogUploadPic;
    @BindView(R.id.dialog_upload_main)
    LinearLayout dialogUploadMain;

    public UploadDialog(Activity context, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_upload, null);
        ButterKnife.bind(this, root);
        this.listener = listener;
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Fills the whole window both ways, so the main layout spans the screen and a tap outside
        // the two icons lands on it and closes the dialog.
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }

    public void show() {
        dialog.show();
    }

    @OnClick({R.id.dialog_upload_video, R.id.dialog_upload_pic, R.id.dialog_upload_main})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.dialog_upload_video:
                bundle.putString("type", "video");
                listener.onFragmentInteraction(bundle);
                break;
            case R.id.dialog_upload_pic:
                bundle.putString("type", "pic");
                listener.onFragmentInteraction(bundle);
                break;
            case R.id.dialog_upload_main:
                break;
        }
        dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
