/*
 * Presents a centred notice with cancel and order buttons and reports the choice to the host as a
 * "cancel" or "order" bundle. showDialog closes any current instance before creating a new one.
 * Each button dismisses the dialog before the listener runs, so the static slot is already clear
 * when the host reacts. Outside touches do not close it.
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

public class VideoVipDialog {


    /**
     * Single tracked dialog; dismiss clears it only when it still refers to the one being closed.
     */
    private static VideoVipDialog instance;
    @BindView(R.id.order_vip_tv_cancel)
    TextView orderVipTvCancel;
    @BindView(R.id.order_vip_tv_notice)
    TextView orderVipTvNotice;
    @BindView(R.id.order_vip_tv_order)
    TextView orderVipTvOrder;
    private OnFragmentInteractionListener listener;
    private Dialog dialog;

    /**
     * The constructor already shows the dialog, so the following show repeats it.
     */
    public static void showDialog(Activity activity, String notice, OnFragmentInteractionListener listener) {
        dismissCurrent();
        instance = new VideoVipDialog(activity, notice, listener);
        instance.show();
    }

    public static void dismissCurrent() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The notice text is set before the dialog is created; setCanceledOnTouchOutside(false) only
     * stops outside taps, so a back press can still close the dialog without either bundle being
     * sent.
     */
    public VideoVipDialog(final Activity activity, String notice, OnFragmentInteractionListener listener) {
        final LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_order_vip, null);
        ButterKnife.bind(this, root);
        this.listener = listener;
        orderVipTvNotice.setText(notice);
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.order_vip_tv_cancel, R.id.order_vip_tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismissing first means a listener that calls showDialog again starts from an empty
            // slot.
            case R.id.order_vip_tv_cancel:
                dismiss();

                Bundle bundle = new Bundle();
                bundle.putString("type", "cancel");
                listener.onFragmentInteraction(bundle);
                break;
            case R.id.order_vip_tv_order:
                dismiss();
                bundle = new Bundle();
                bundle.putString("type", "order");
                listener.onFragmentInteraction(bundle);
                break;
        }
    }

    /**
     * Exceptions from closing the window are printed and swallowed so the slot is still cleared.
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
