/*
 * Asks the user to confirm deleting a download in a full-width, centred dialog with cancel and
 * confirm buttons. showDialog tracks one instance in the static currentDialog and dismisses the
 * previous one first. Confirming closes the dialog and then sends the listener a Bundle with type
 * "delDownload". Cancelling or touching outside only closes it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class DelDownloadDialog {

    @BindView(R.id.del_download_tv_cancel)
    TextView delDownloadTvCancel;
    @BindView(R.id.del_download_tv_order)
    TextView delDownloadTvOrder;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;

    private static DelDownloadDialog currentDialog;

    public DelDownloadDialog(Activity activity, OnFragmentInteractionListener listener) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_del_downloading, null);
        ButterKnife.bind(this, linearLayout);
        this.listener = listener;
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(linearLayout);
        // An outside touch closes the Dialog directly rather than through dismiss(), so
        // currentDialog stays set until the next dismissCurrent() or showDialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Width fills the parent and height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public static void showDialog(Activity activity, OnFragmentInteractionListener listener) {
        dismissCurrent();
        currentDialog = new DelDownloadDialog(activity, listener);
        currentDialog.show();
    }

    public static void dismissCurrent() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }


    public void show() {
        dialog.show();
    }

    @OnClick({R.id.del_download_tv_cancel, R.id.del_download_tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_download_tv_cancel:
                dismiss();
                break;
            case R.id.del_download_tv_order:
                // Dismissed before the listener runs, so work started in the callback begins with
                // this dialog already closed.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "delDownload");
                listener.onFragmentInteraction(bundle);
                break;
        }
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the static only while it still refers to this dialog, so dismissing an older
        // instance leaves a newer one tracked.
        if (currentDialog == this) {
            currentDialog = null;
        }
    }
}
