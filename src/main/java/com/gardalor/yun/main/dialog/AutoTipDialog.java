/*
 * Offers a two-button choice about auto-play in a dialog that neither an outside tap nor the back
 * key can close. Cancel turns off Wi-Fi auto-play in PlaySettings and closes the dialog. Confirm
 * sets play mode 1, sends a "play" event to the listener and closes. showDialog replaces any
 * earlier dialog held in the static slot, and dismiss frees that slot only while it still refers
 * to this dialog.
 */
package com.gardalor.yun.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.config.PlaySettings;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class AutoTipDialog {
    private static AutoTipDialog instance;
    private Dialog dialog;
    /**
     * 提示框点击回掉
     */
    private OnFragmentInteractionListener listener;
    @BindView(R.id.dialog_auto_tip_tv_cancel)
    TextView dialogAutoTipTvCancel;
    @BindView(R.id.dialog_auto_tip_tv_sure)
    TextView dialogAutoTipTvSure;
    /**
     * 提示框单例模式
     * @param context
     */
    public static void showDialog(Context context,
                                  OnFragmentInteractionListener listener) {
        dismissCurrent();
        instance = new AutoTipDialog(context, listener);
        instance.show();
    }
    public static void dismissCurrent() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    /**
     * 自定义dialog
     * @param context
     * @param listener
     */
    public AutoTipDialog(Context context, OnFragmentInteractionListener listener) {
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(context).inflate(R.layout.dialog_auto_wifi, null);
        ButterKnife.bind(this, layout);
        this.listener = listener;
        //设置弹框显示视图
        int mDialogStyle = R.style.MyDialogStyle;
        dialog = new Dialog(context, mDialogStyle);
        dialog.setContentView(layout);
        // With both flags off, the user can leave only through the two buttons, so every exit by
        // the user runs one of the two PlaySettings writes.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口居中
        window.setGravity(Gravity.CENTER);
    }
    public void show() {
        this.dialog.show();
    }

    @OnClick({R.id.dialog_auto_tip_tv_cancel, R.id.dialog_auto_tip_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_auto_tip_tv_cancel:
                // Only the Wi-Fi flag is cleared; the stored play mode is left as it was.
                PlaySettings.setWifiAutoPlayEnabled(false);
                dismiss();
                break;
            case R.id.dialog_auto_tip_tv_sure:
                // Mode 1 is the same value AutoPlayDialog stores for its always row, and it is
                // written before the listener is told to play.
                PlaySettings.setPlayMode(1);
                Bundle bundle = new Bundle();
                bundle.putString("type", "play");
                listener.onFragmentInteraction(bundle);
                // The dialog closes after the callback, so a listener that reopens this dialog
                // through showDialog keeps the new one in the static slot.
                dismiss();
                break;
        }
    }

    public void dismiss() {
        // Any exception from Dialog.dismiss is printed and swallowed so that the instance check
        // below still runs.
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance == this) {
            instance = null;
        }
    }
}
