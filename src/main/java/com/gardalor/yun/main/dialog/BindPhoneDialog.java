/*
 * Collects a phone number and verification code and hands them to a presenter, then reports a
 * successful binding to the caller. A tap on get-code validates the phone and asks the presenter
 * to send a code; onCodeSent then starts a countdown on that button. A tap on confirm validates
 * both fields and asks the presenter to bind. onBindSuccess notifies the listener and closes the
 * dialog. The static instance is cleared by the dialog's dismiss listener, so every way of closing
 * frees the slot.
 */
package com.gardalor.yun.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.presenter.VerifyPresenter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.main.view.CountDownButton;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Phone binding dialog that also serves as the presenter's view. The presenter reports back
 * through onCodeSent, onBindSuccess, showError and showToast.
 */
public class BindPhoneDialog implements AppInfoContract.BindPhoneView {
    /**
     * Static slot for the open dialog; unlike the other dialogs, it is cleared in the
     * OnDismissListener rather than in dismiss().
     */
    private static BindPhoneDialog instance;
    private Dialog dialog;
    /**
     * 绑定成功回调
     */
    private OnFragmentInteractionListener listener;
    @BindView(R.id.dialog_bind_phone_et_phone)
    EditText dialogBindPhoneEtPhone;
    @BindView(R.id.dialog_bind_phone_et_verify)
    EditText dialogBindPhoneEtVerify;
    @BindView(R.id.dialog_bind_phone_tv_get_verify)
    TextView dialogBindPhoneTvGetVerify;
    @BindView(R.id.dialog_bind_phone_tv_cancel)
    TextView dialogBindPhoneTvCancel;
    @BindView(R.id.dialog_bind_phone_tv_sure)
    TextView dialogBindPhoneTvSure;

    /**
     * Assigned once through setPresenter in the constructor and used by the get-code and confirm
     * branches of onViewClicked.
     */
    private AppInfoContract.BindPhonePresenter presenter;
    /**
     * 弹框单例模式
     * @param context
     */
    public static void showDialog(Activity context,
                                  OnFragmentInteractionListener listener) {
        dismissCurrent();
        instance = new BindPhoneDialog(context, listener);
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
    public BindPhoneDialog(Activity context,
                           OnFragmentInteractionListener listener) {
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(context).inflate(R.layout.dialog_bind_phone, null);
        ButterKnife.bind(this, layout);
        // The presenter is created after binding and receives this dialog as its view, so its
        // callbacks can touch the bound fields. The listener is assigned on the next line, so it
        // is still null while the presenter's constructor runs.
        setPresenter(new VerifyPresenter(this, RepositoryFactory.getLoginUserRepository()));
        this.listener = listener;
        //设置弹框显示视图
        int mDialogStyle = R.style.MyDialogStyle;
        dialog = new Dialog(context, mDialogStyle);
        dialog.setContentView(layout);
        // Outside taps are ignored, but the dialog stays cancelable, so the back key can still
        // close it; the dismiss listener below covers that case.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The check keeps a newer dialog in the slot when an older one finishes closing
                // after showDialog has replaced it.
                if (instance == BindPhoneDialog.this) {
                    instance = null;
                }
            }
        });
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

    /**
     * This method does not touch instance; clearing it is left to the OnDismissListener, which
     * runs on this path too.
     */
    public void dismiss() {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCodeSent() {
        // Passes 60 as the countdown length to startCountdown.
        startCountdown(60);
    }

    @Override
    public void onBindSuccess() {
        AppUtils.showToast("绑定成功");
        Bundle bundle = new Bundle();
        bundle.putString("type", "userBindSuccess");
        // The listener hears "type" = "userBindSuccess" before the dialog closes.
        listener.onFragmentInteraction(bundle);
        dismiss();
    }

    @Override
    public void showError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    @OnClick({R.id.dialog_bind_phone_tv_cancel, R.id.dialog_bind_phone_tv_get_verify, R.id.dialog_bind_phone_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_bind_phone_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_bind_phone_tv_get_verify:
                // The phone number is trimmed, so a blank or whitespace-only entry shows a toast
                // and returns without any request.
                if (TextUtils.isEmpty(dialogBindPhoneEtPhone.getText().toString().trim())) {
                    AppUtils.showToast("请输入手机号");
                    return;
                }
                // Only the phone field is checked before a code is requested; the verification
                // field is ignored here.
                presenter.sendVerifyCode(dialogBindPhoneEtPhone.getText().toString().trim());
                break;
            case R.id.dialog_bind_phone_tv_sure:
                if (TextUtils.isEmpty(dialogBindPhoneEtPhone.getText().toString().trim())) {
                    AppUtils.showToast("请输入手机号");
                    return;
                }
                // Both fields must be non-empty after trimming, and the same trimmed strings are
                // passed to bindPhone.
                if (TextUtils.isEmpty(dialogBindPhoneEtVerify.getText().toString().trim())) {
                    AppUtils.showToast("请输入验证码");
                    return;
                }
                presenter.bindPhone(dialogBindPhoneEtPhone.getText().toString().trim(), dialogBindPhoneEtVerify.getText().toString().trim());
                break;
        }

    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
        // The cast throws ClassCastException if anything other than a BindPhonePresenter is
        // passed.
        this.presenter = (AppInfoContract.BindPhonePresenter) presenter;
    }

    private void startCountdown(int time) {
        // Each call builds a new CountDownButton on the get-code TextView, passing its label, the
        // given length and a step of 1.
        CountDownButton countDownButton = new CountDownButton(dialogBindPhoneTvGetVerify, "获取验证码", time, 1);
        countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void onFinish() {
                dialogBindPhoneTvGetVerify.setBackgroundResource(R.drawable.bg_sat_pink_8_corners);
            }

            @Override
            public void onTick() {

            }
        });
        // The button switches to the bg_pi background while counting, and onFinish above restores
        // bg_sat; onTick does nothing here.
        dialogBindPhoneTvGetVerify.setBackgroundResource(R.drawable.bg_pi_pink_8_corners);
        countDownButton.start();
    }
}
