/*
 * Shows a phone-binding dialog with a phone field, a code field and three buttons, and hands the
 * input to a caller-supplied PhoneConfirmListener. One shared instance is kept in a static field:
 * getInstance creates it lazily and onDestroy clears it, so the next call after destruction builds
 * a fresh dialog. ButterKnife binds the views in onCreateView and releases them in onDestroyView,
 * and onStart sizes the window each time the dialog starts. The listener must be set through
 * setConfimListener before the get-code or confirm button is tapped with input, since both call it
 * without a null check.
 */
package com.gardalor.yun.main.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gardalor.yun.R;
import com.blankj.utilcode.util.StringUtils;

public class BindingPhoneDialog extends DialogFragment{
    /**
     * Callbacks for the two actions; the dialog never sends or verifies anything itself.
     */
    public interface PhoneConfirmListener{
        void sendVerifyCode(String phone);
        void confirmBind(String phone, String verifyCode);
    }
    @BindView(R.id.dialog_bind_phone_et_phone)
    EditText mEtPhone;

    @BindView(R.id.dialog_bind_phone_et_verify)
    EditText mEtVerify;

    @BindView(R.id.dialog_bind_phone_tv_get_verify)
    TextView mTvGetVerify;

    @BindView(R.id.dialog_bind_phone_tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.dialog_bind_phone_tv_sure)
    TextView mTvSure;

    private View rootView;

    Unbinder unbinder;

    private static BindingPhoneDialog instance;

    /**
     * Returns the same fragment on every call until onDestroy runs on it; the check is not
     * synchronized.
     */
    public static BindingPhoneDialog getInstance() {
        if (instance == null) {
            instance = new BindingPhoneDialog();
        }
        return instance;
    }

    private PhoneConfirmListener confirmListener;


    private CountDownTimer countDownTimer;
    private boolean counting=false;

    /**
     * Cancels and drops the timer; with no timer it does nothing, so repeated calls have no
     * effect.
     */
    public void cancelCountDown(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's own layout width and height are dropped;
        // onStart sets the window size instead.
        rootView = inflater.inflate(R.layout.dialog_bind_phone, null);
        setCancelable(true);
        // Binding must follow inflation; the returned Unbinder is released in onDestroyView.
        unbinder= ButterKnife.bind(this,rootView);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points here, so destroying an older fragment does not
        // drop a newer shared one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is non-null only when the fragment is shown as a dialog, which this code
        // depends on.
        Window window = getDialog().getWindow();
        // 设置背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The window is full width, as tall as its content and centred on screen; its size is set
        // here rather than by the layout root.
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick({ R.id.dialog_bind_phone_tv_cancel,R.id.dialog_bind_phone_tv_get_verify, R.id.dialog_bind_phone_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_bind_phone_tv_cancel:
                // Cancel dismisses without calling the listener.
                this.dismiss();
                break;
            case R.id.dialog_bind_phone_tv_get_verify:
                // Sends only when StringUtils.isEmpty returns false for the phone text; otherwise the tap does
                // nothing and shows no message.
                if(!StringUtils.isEmpty((CharSequence) mEtPhone.getText().toString())){
                    confirmListener.sendVerifyCode(mEtPhone.getText().toString());
                }
                break;
            case R.id.dialog_bind_phone_tv_sure:
                // Confirm needs both fields to pass the same StringUtils.isEmpty check. The first one that fails
                // returns silently.
                if(StringUtils.isEmpty((CharSequence) mEtPhone.getText().toString())){
                    return;
                }
                if(StringUtils.isEmpty((CharSequence) mEtVerify.getText().toString())){
                    return;
                }
                // StringUtils.isEmpty only rejects null or zero-length text, so a phone of three
                // spaces passes. Values reach confirmBind untrimmed, and the dialog stays open
                // after the call.
                confirmListener.confirmBind(mEtPhone.getText().toString(),mEtVerify.getText().toString());
                break;

            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setConfimListener(PhoneConfirmListener l){
        confirmListener=l;
    }


}
