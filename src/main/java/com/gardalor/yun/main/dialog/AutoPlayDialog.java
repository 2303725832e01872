/*
 * Lets the user pick the video auto-play mode: Wi-Fi (0), always (1) or never (2). The constructor
 * binds the views and marks the mode read from PlaySettings. Tapping a row calls updateSelection,
 * which stores the choice in playMode and swaps the three indicator images. Confirm writes
 * playMode to PlaySettings, passes it to the listener and closes, while cancel closes without
 * saving the mode. Callers that go through showDialog get one dialog at a time, because the static
 * instance is dismissed before a new one is built.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.config.PlaySettings;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class AutoPlayDialog {
    private static AutoPlayDialog instance;
    private Dialog dialog;
    /**
     * 点击回掉
     */
    private OnFragmentInteractionListener listener;
    /**
     * Holds -1 only until the constructor's updateSelection call replaces it with the saved mode;
     * afterwards it holds whatever value updateSelection last received, even one outside 0 to 2.
     */
    private int playMode = -1;//选中的播放模式
    @BindView(R.id.dialog_auto_play_cb_wifi)
    ImageView dialogAutoPlayCbWifi;
    @BindView(R.id.dialog_auto_play_ll_wifi)
    LinearLayout dialogAutoPlayLlWifi;
    @BindView(R.id.dialog_auto_play_cb_always)
    ImageView dialogAutoPlayCbAlways;
    @BindView(R.id.dialog_auto_play_ll_always)
    LinearLayout dialogAutoPlayLlAlways;
    @BindView(R.id.dialog_auto_play_cb_never)
    ImageView dialogAutoPlayCbNever;
    @BindView(R.id.dialog_auto_play_ll_never)
    LinearLayout dialogAutoPlayLlNever;
    @BindView(R.id.dialog_auto_play_tv_cancel)
    TextView dialogAutoPlayTvCancel;
    @BindView(R.id.dialog_auto_play_tv_sure)
    TextView dialogAutoPlayTvSure;

    /**
     * 弹框单例模式
     * @param context
     */
    public static void showDialog(Activity context,
                                  OnFragmentInteractionListener listener) {
        dismissCurrent();
        instance = new AutoPlayDialog(context, listener);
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
    public AutoPlayDialog(Activity context,
                          OnFragmentInteractionListener listener) {
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(context).inflate(R.layout.dialog_auto_play_video, null);
        ButterKnife.bind(this, layout);
        this.listener = listener;
        //设置弹框显示视图
        int mDialogStyle = R.style.MyDialogStyle;
        dialog = new Dialog(context, mDialogStyle);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口居中
        window.setGravity(Gravity.CENTER);
        // Runs after binding, so the indicator ImageViews already exist. If the saved mode is not
        // 0, 1 or 2, no indicator is highlighted, but playMode still takes that value.
        updateSelection(PlaySettings.getPlayMode());
    }
    public void show() {
        this.dialog.show();
    }

    @OnClick({R.id.dialog_auto_play_ll_wifi, R.id.dialog_auto_play_ll_always, R.id.dialog_auto_play_ll_never,
            R.id.dialog_auto_play_tv_cancel, R.id.dialog_auto_play_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_auto_play_ll_wifi:
                // The Wi-Fi flag is written at once rather than on confirm, so it stays enabled
                // even if the user then taps cancel; the other two rows leave it untouched.
                PlaySettings.setWifiAutoPlayEnabled(true);//只需要点击wifi打开，其他保持不变
                updateSelection(0);
                break;
            case R.id.dialog_auto_play_ll_always:
                updateSelection(1);
                break;
            case R.id.dialog_auto_play_ll_never:
                updateSelection(2);
                break;
            case R.id.dialog_auto_play_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_auto_play_tv_sure:
                //保存选中的模式并通知主界面
                Bundle bundle = new Bundle();
                bundle.putString("type", "autoPlay");
                // The Bundle carries "type" = "autoPlay" and "value" = playMode, for example 1
                // after the user taps the always row.
                bundle.putInt("value", playMode);
                // The mode is saved before the listener runs, so a listener that reads
                // PlaySettings already sees the new value.
                PlaySettings.setPlayMode(playMode);
                listener.onFragmentInteraction(bundle);
                // dismiss comes after the callback. If the listener opens a new AutoPlayDialog
                // through showDialog, instance then points at the new dialog, and the instance ==
                // this check below leaves it in place.
                dismiss();
                break;
        }
    }

    public void dismiss() {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Each branch marks exactly one indicator with oval_sel and resets the other two to oval_nor;
     * for example, flag 2 highlights only the never row.
     */
    private void updateSelection(int flag) {
        playMode = flag;
        if (flag == 0) {//wifi模式
            dialogAutoPlayCbWifi.setBackgroundResource(R.mipmap.oval_sel);
            dialogAutoPlayCbAlways.setBackgroundResource(R.mipmap.oval_nor);
            dialogAutoPlayCbNever.setBackgroundResource(R.mipmap.oval_nor);
        }else if (flag == 1) {
            dialogAutoPlayCbWifi.setBackgroundResource(R.mipmap.oval_nor);
            dialogAutoPlayCbAlways.setBackgroundResource(R.mipmap.oval_sel);
            dialogAutoPlayCbNever.setBackgroundResource(R.mipmap.oval_nor);
        }else if (flag == 2) {
            dialogAutoPlayCbWifi.setBackgroundResource(R.mipmap.oval_nor);
            dialogAutoPlayCbAlways.setBackgroundResource(R.mipmap.oval_nor);
            dialogAutoPlayCbNever.setBackgroundResource(R.mipmap.oval_sel);
        }
    }
}
