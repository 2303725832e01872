/*
 * Shows a centred dialog built from dialog_youth that fills the screen width and does not close on
 * an outside touch, then reports the user's choice. showDialog keeps one dialog in the static slot
 * by dismissing the previous one first. A tap on ll_dialog_in dismisses the dialog and sends the
 * listener a Bundle whose type is "into", while tv_dialog_cancel only dismisses. ButterKnife.bind
 * wires both taps to onViewClicked through YouthDialog_ViewBinding.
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
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class YouthDialog {
    private static YouthDialog instance;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;

    public YouthDialog(Activity context, String note, OnFragmentInteractionListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_youth, null);
        ButterKnife.bind(this, view);
        this.listener = listener;
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
    }

    public static void showDialog(Activity context, String note, OnFragmentInteractionListener listener) {
        dismissInstance();
        instance = new YouthDialog(context, note, listener);
        instance.show();
    }

    public static void dismissInstance() {
        if (instance != null) instance.dismiss();
        instance = null;
    }

    public void show() {
        dialog.show();
    }

    @OnClick({R.id.ll_dialog_in, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_in:
                // Dismissing before the listener is called means that, when the listener runs, the
                // dialog is already closed and out of the static slot.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "into");
                listener.onFragmentInteraction(bundle);
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Any exception from dialog.dismiss is printed and swallowed, so the slot is still cleared.
     * The slot is cleared only when it holds this dialog, so dismissing an older dialog never
     * drops a newer one.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance == this) {
            instance = null;
        }
    }
}
