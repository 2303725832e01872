/*
 * Prompts the user with a notice and cancel and order buttons in a centred dialog sized to the
 * screen's shorter side. The static showDialog tracks one instance in currentDialog and dismisses
 * the previous one before creating the next. Pressing order closes the dialog and then sends the
 * listener a Bundle with type "order". Cancel only closes it, and outside touches are ignored.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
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

public class OrderVipDialog {

    @BindView(R.id.order_vip_tv_cancel)
    TextView orderVipTvCancel;
    @BindView(R.id.order_vip_tv_order)
    TextView orderVipTvOrder;
    @BindView(R.id.order_vip_tv_notice)
    TextView orderVipTvNotice;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;

    /**
     * Shared across instances; showDialog sets it, and dismiss() clears it only when it holds this
     * instance.
     */
    private static OrderVipDialog currentDialog;


    public OrderVipDialog(Activity activity, String notice, OnFragmentInteractionListener listener) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_order_vip, null);
        ButterKnife.bind(this, linearLayout);
        this.listener = listener;
        // The notice view exists only after ButterKnife.bind, so the text is set after binding.
        orderVipTvNotice.setText(notice);
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics are read in pixels from the activity's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        Log.e("dialog-height---->", String.valueOf(screenHeight));
        Log.e("dialog-width---->", String.valueOf(screenWidth));
        // Dialog width is the shorter side of the screen
        if (screenWidth > screenHeight) {
            // For example, 2340x1080 in landscape gives a 1080 px wide dialog, and 1080x2340 in
            // portrait gives the same 1080.
            window.setLayout(screenHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        window.setGravity(Gravity.CENTER);

    }


    public static void showDialog(Activity activity, String notice, OnFragmentInteractionListener listener) {
        // Dismissing first leaves currentDialog holding only the new prompt.
        dismissCurrent();
        currentDialog = new OrderVipDialog(activity, notice, listener);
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

    @OnClick({R.id.order_vip_tv_cancel, R.id.order_vip_tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_vip_tv_cancel:
                dismiss();
                break;
            case R.id.order_vip_tv_order:
                // Closing before the callback lets the listener open another dialog without this
                // one clearing or closing it afterwards.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "order");
                listener.onFragmentInteraction(bundle);
                break;
        }
    }

    public void dismiss() {
        try {
            // Failures from Dialog.dismiss are printed and swallowed, so the static reference is
            // still cleared below.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentDialog == this) {
            currentDialog = null;
        }
    }
}
