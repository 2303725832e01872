/*
 * Shows a captured Bitmap in a centered dialog with a close icon and four action rows. The
 * constructor inflates the layout, binds the views, shows the dialog and loads the bitmap into the
 * preview with Glide. The save row writes the bitmap through BitmapSaver, shows a toast and closes
 * the dialog on success. The static showDialog and dismissExisting keep one dialog in a static
 * field and close the previous one first.
 */
package com.gardalor.yun.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.util.BitmapSaver;
import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class ShotShareDialog {
    @BindView(R.id.dialog_shot_iv_close)
    ImageView    dialogShotIvClose;
    @BindView(R.id.dialog_shot_iv_pic)
    ImageView    dialogShotIvPic;
    @BindView(R.id.dialog_shot_ll_wechat)
    LinearLayout dialogShotLlWechat;
    @BindView(R.id.dialog_shot_ll_wechat_circle)
    LinearLayout dialogShotLlWechatCircle;
    @BindView(R.id.dialog_shot_ll_qq)
    LinearLayout dialogShotLlQq;
    @BindView(R.id.dialog_shot_ll_save)
    LinearLayout dialogShotLlSave;
    private int  selectedIndex = -1;

    /**
     * Last dialog created through showDialog. It is cleared only by dismissExisting, not by
     * dismiss.
     */
    private static                     ShotShareDialog instance = null;
    private Dialog                     dialog;
    private OnFragmentInteractionListener listener;
    private Bitmap                            bitmap;
    private Context                           context;

    /**
     * The bitmap passed in is kept as-is, and the same object is later used for both the preview
     * and the save.
     */
    public ShotShareDialog(Context mContext, Bitmap mBitmap, OnFragmentInteractionListener mListener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_shot_screen, null);
        ButterKnife.bind(this, root);
        this.context = mContext;
        this.bitmap = mBitmap;
        this.listener = mListener;
        dialog = new Dialog(mContext, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is already visible here, so the show() in showDialog only repeats it.
        dialog.show();
        Window window = dialog.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window is full width and as tall as
        // its content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);
        Glide.with(context).load(bitmap).into(dialogShotIvPic);
    }

    public static void showDialog(Context mContext, Bitmap bitmap, OnFragmentInteractionListener listener) {
        // The previous dialog is closed before the new one is built, so only one stays open
        // through this path.
        ShotShareDialog.dismissExisting();
        instance = new ShotShareDialog(mContext, bitmap, listener);
        instance.show();
    }

    public static void dismissExisting() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    public void show() {
        dialog.show();
    }

    @OnClick({R.id.dialog_shot_iv_close, R.id.dialog_shot_ll_wechat, R.id.dialog_shot_ll_wechat_circle, R.id.dialog_shot_ll_qq, R.id.dialog_shot_ll_save})
    public void onViewClicked(View view) {
        // Actions are chosen by the clicked view's id. The close case only hides the dialog and
        // leaves the static instance set.
        switch (view.getId()) {
            case R.id.dialog_shot_iv_close:
                dismiss();
                break;
            case R.id.dialog_shot_ll_wechat:
                break;
            case R.id.dialog_shot_ll_wechat_circle:
                break;
            case R.id.dialog_shot_ll_qq:
                break;
            case R.id.dialog_shot_ll_save:
                // Only FileNotFoundException is caught. On it a failure toast appears and the dialog
                // stays open; other exceptions propagate out of onViewClicked.
                try {
                    BitmapSaver.getInstance().saveBitmap(bitmap);
                    AppUtils.showToast("保存成功");
                    dismiss();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    AppUtils.showToast("保存失败");
                }
                break;
        }
    }

    /**
     * Hides the dialog but keeps the object, so show() can display it again.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
