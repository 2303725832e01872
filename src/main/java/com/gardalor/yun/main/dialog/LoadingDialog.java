/*
 * Shows a full-screen, non-cancellable loading indicator in a Dialog. showDialog dismisses any
 * dialog held in the static currentDialog and stores the new one. dismissCurrent() calls dismiss()
 * on it and clears the reference. show() displays the dialog and starts the
 * AVLoadingIndicatorView, and dismiss() hides the indicator before closing the dialog.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class LoadingDialog {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;

    private static LoadingDialog currentDialog;


    public LoadingDialog(Activity activity) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        ButterKnife.bind(this, linearLayout);
        this.listener = listener;
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(linearLayout);
        // Back presses and outside touches do not close it, so the loading state ends through
        // dismiss() or dismissCurrent().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // MATCH_PARENT in both directions covers the screen, with the content centred.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

    }

    public static void showDialog(Activity activity) {
        dismissCurrent();
        currentDialog = new LoadingDialog(activity);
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
        avi.show();
    }

    public void dismiss() {
        // The indicator is hidden before the dialog closes; an exception from either call is
        // printed and swallowed.
        try {
            avi.hide();
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
