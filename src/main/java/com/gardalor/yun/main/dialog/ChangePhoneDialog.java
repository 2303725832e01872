/*
 * Runs a change-phone dialog as the view half of an AppInfoContract presenter pair. Taps are
 * validated here and requests go to a PhonePresenter, which answers through showToast, showError,
 * onCodeSent and onChangeSuccess. The constructor binds the views, builds the presenter over the
 * login-user repository and shows the dialog, and showDialog tracks one open dialog in a static
 * field after dismissing the previous one. After a code is sent the get-code view runs a countdown
 * started with 60, and a successful change notifies the OnFragmentInteractionListener before the
 * dialog closes.
 */
package com.gardalor.yun.main.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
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
import com.gardalor.yun.presenter.PhonePresenter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.main.view.CountDownButton;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class ChangePhoneDialog implements AppInfoContract.ChangePhoneView {
    ///////////////////////////////////////// presenter ///////////////////////////////////////////
    private AppInfoContract.ChangePhonePresenterApi presenter;
    ///////////////////////////////////////// dialog ///////////////////////////////////////////
    private Dialog dialog;
    /**
     * Only dialogs made through showDialog are recorded here; one built with the constructor
     * directly is shown but not tracked.
     */
    private static ChangePhoneDialog instance;
    ///////////////////////////////////////// listener ///////////////////////////////////////////
    private OnFragmentInteractionListener listener;
    ///////////////////////////////////////// views ///////////////////////////////////////////
    @BindView(R.id.dialog_change_phone_et_old_phone)
    EditText dialogChangePhoneEtOldPhone;
    @BindView(R.id.dialog_change_phone_et_new_phone)
    EditText dialogChangePhoneEtNewPhone;
    @BindView(R.id.dialog_change_phone_et_verify)
    EditText dialogChangePhoneEtVerify;
    @BindView(R.id.dialog_change_phone_tv_get_verify)
    TextView dialogChangePhoneTvGetVerify;
    @BindView(R.id.dialog_change_phone_tv_cancel)
    TextView dialogChangePhoneTvCancel;
    @BindView(R.id.dialog_change_phone_tv_sure)
    TextView dialogChangePhoneTvSure;

    public ChangePhoneDialog(Activity activity, OnFragmentInteractionListener listener) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_change_phone, null);
        ButterKnife.bind(this, layout);
        // The presenter is set before the dialog is shown, so no tap can reach onViewClicked while
        // presenter is still null.
        setPresenter(new PhonePresenter(this, RepositoryFactory.getLoginUserRepository()));
        this.listener = listener;
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(layout);
        // Outside touches do not close it; the cancel button or the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window window = dialog.getWindow();
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public static void showDialog(Activity activity, OnFragmentInteractionListener listener) {
        dismissInstance();
        instance = new ChangePhoneDialog(activity, listener);
        instance.show();
    }

    public static void dismissInstance() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    /**
     * Exceptions from dialog.dismiss are printed and swallowed so the static reference is still
     * cleared, and it is cleared only when it still points at this dialog.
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

    @Override
    public void showToast(String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void onCodeSent() {
        // The countdown starts only when the presenter reports the code as sent, so a failed send
        // leaves the get-code view as it was.
        startCountdown(60);
    }

    @Override
    public void showError(String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void onChangeSuccess() {
        AppUtils.showToast("更换成功");
        // The listener receives a Bundle whose type is "userChangeSuccess" with no value, and it
        // runs before dismiss, while the dialog is still open.
        Bundle bundle = new Bundle();
        bundle.putString("type", "userChangeSuccess");
        listener.onFragmentInteraction(bundle);
        dismiss();
    }


    @OnClick({R.id.dialog_change_phone_tv_get_verify, R.id.dialog_change_phone_tv_cancel, R.id.dialog_change_phone_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_change_phone_tv_get_verify:
                // Only the new phone is needed to request a code; the old phone field is not read
                // here.
                if (TextUtils.isEmpty(dialogChangePhoneEtNewPhone.getText().toString().trim())){
                    AppUtils.showToast("请输入手机号");
                    return;
                }
                presenter.sendVerifyCode(dialogChangePhoneEtNewPhone.getText().toString().trim());
                break;
            case R.id.dialog_change_phone_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_change_phone_tv_sure:
                // Checks run old phone, then new phone, then code. The first empty trimmed field
                // shows its own toast and stops, so with all three empty only the old-phone prompt
                // appears.
                if (TextUtils.isEmpty(dialogChangePhoneEtOldPhone.getText().toString().trim())){
                    AppUtils.showToast("请输入旧手机号");
                    return;
                }
                if (TextUtils.isEmpty(dialogChangePhoneEtNewPhone.getText().toString().trim())){
                    AppUtils.showToast("请输入新手机号");
                    return;
                }
                if (TextUtils.isEmpty(dialogChangePhoneEtVerify.getText().toString().trim())){
                    AppUtils.showToast("请输入验证码");
                    return;
                }
                // All three values are trimmed, so " 123 " reaches the presenter as "123".
                presenter.changePhone(dialogChangePhoneEtOldPhone.getText().toString().trim(),dialogChangePhoneEtNewPhone.getText().toString().trim(),dialogChangePhoneEtVerify.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
        // An argument of any other type throws ClassCastException here.
        this.presenter = (AppInfoContract.ChangePhonePresenterApi) presenter;
    }

    public void show() {
        dialog.show();
    }

    private void startCountdown(int time){
        // Each sent code builds a new CountDownButton over the get-code view, passing its label
        // text, the time and 1.
        CountDownButton b=new CountDownButton(dialogChangePhoneTvGetVerify,"获取验证码",time,1);
        b.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void onFinish() {
                // On finish the view switches to this drawable; while counting it shows the one
                // set before start.
                dialogChangePhoneTvGetVerify.setBackgroundResource(R.drawable.bg_sat_pink_8_corners);
            }

            @Override
            public void onTick() {

            }
        });
        // Set before start so the counting background shows from the first tick.
        dialogChangePhoneTvGetVerify.setBackgroundResource(R.drawable.bg_pi_pink_8_corners);
        b.start();

    }
}
