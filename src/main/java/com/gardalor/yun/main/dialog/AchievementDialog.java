/*
 * Shows one title-and-message popup at a time and reports a confirm tap back to the caller.
 * showDialog first closes any popup still held in the static instance, then builds a new one. The
 * constructor binds the layout views through ButterKnife, fills in the two texts and opens a
 * full-width, centred Dialog. Cancel and confirm taps both arrive in onViewClicked. dismiss clears
 * the static slot only when it still points at this object, so an older popup closing never drops
 * a newer one.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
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

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class AchievementDialog {
    /**
     * Static slot for the popup now on screen, shared by showDialog, dismissCurrent and dismiss;
     * it is null whenever no popup opened through showDialog is showing.
     */
    private static AchievementDialog instance;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    @BindView(R.id.tv_cancel)
    TextView orderVipTvCancel;
    @BindView(R.id.tv_confirm)
    TextView orderVipTvOrder;
    @BindView(R.id.tv_dialog_title)
    TextView mTvTitle;//标题
    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;
    /**
     * 普通提示框单例模式
     *
     * @param context
     * @param message
     */
    public static void showDialog(Activity context, String title, String message, OnFragmentInteractionListener listener) {
        dismissCurrent();
        instance = new AchievementDialog(context, title, message,listener);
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
     *
     * @param context
     *            上下文
     * @param title
     *            标题
     * @param message
     *            消息主体
     * @param listener
     *            确认后回调
     */
    public AchievementDialog(Activity context, String title, String message,OnFragmentInteractionListener listener) {
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(context).inflate(R.layout.dialog_achievement, null);
        // Binding must come before the setText calls below, because the TextView fields stay null
        // until ButterKnife assigns them.
        ButterKnife.bind(this, layout);
        this.listener = listener;
        //设置弹框显示视图
        mTvTitle.setText(title);
        mTvDialogContent.setText(message);
        int mDialogStyle = R.style.MyDialogStyle;
        dialog = new Dialog(context, mDialogStyle);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is already visible here, so the window size and gravity are applied to a
        // showing window, and the later show() call in showDialog finds it open.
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
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Dismissing first means instance is already null when the listener runs, so a
                // listener that opens another popup starts with an empty slot.
                dismiss();//关闭自己
                Bundle bundle = new Bundle();
                bundle.putString("type", "confirm");
                // The listener receives a Bundle whose "type" is "confirm"; the cancel branch
                // sends nothing.
                listener.onFragmentInteraction(bundle);
                break;
        }
    }

    public void dismiss() {
        // Any exception from Dialog.dismiss is printed and swallowed so that the static slot below
        // is still cleared.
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
