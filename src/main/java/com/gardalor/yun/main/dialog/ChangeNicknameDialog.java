/*
 * Wraps a plain Dialog that asks for a new nickname and reports it to an
 * OnFragmentInteractionListener as a Bundle. The constructor inflates and binds the layout and
 * shows the dialog at once. showDialog also tracks a single open instance in a static field,
 * dismissing any earlier one first. dismiss closes the window and clears that static only when it
 * refers to this object.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class ChangeNicknameDialog {

    private Dialog dialog;

    private static ChangeNicknameDialog instance;


    public ChangeNicknameDialog(Activity activity, OnFragmentInteractionListener listener){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_change_nickname, null);
        ButterKnife.bind(this, layout);
        this.listener=listener;
        // Touches outside do not close it, so the cancel button or the back key is the way out.
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window window = dialog.getWindow();
        // Applied after show: full screen width, content height, centred.
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }


    public static void showDialog(Activity activity, OnFragmentInteractionListener listener){
        dismissInstance();
        instance = new ChangeNicknameDialog(activity, listener);
        ((ChangeNicknameDialog) instance).show();
    }
    public static void dismissInstance(){
        if(instance!=null){
            instance.dismiss();
        }
        instance = null;
    }

    public void show(){
        dialog.show();
    }

    @BindView(R.id.dialog_change_nickname_et_name)
    EditText dialogChangeNicknameEtName;

    @BindView(R.id.dialog_change_nickname_cancel)
    TextView dialogChangeNicknameCancel;

    @BindView(R.id.dialog_change_nickname_sure)
    TextView dialogChangeNicknameSure;

    private OnFragmentInteractionListener listener;

    @OnClick({R.id.dialog_change_nickname_cancel, R.id.dialog_change_nickname_sure})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.dialog_change_nickname_cancel:
                dismiss();
                break;
            case R.id.dialog_change_nickname_sure:
                // The name is trimmed before both the check and the report, so "  ab  " is sent as
                // "ab". All-space input gets the toast and keeps the dialog open.
                if(!TextUtils.isEmpty(dialogChangeNicknameEtName.getText().toString().trim())){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "nickname");
                    bundle.putString("value",dialogChangeNicknameEtName.getText().toString().trim());
                    listener.onFragmentInteraction(bundle);
                    dismiss();
                }else {
                    AppUtils.showToast("请输入内容");
                }


                break;
        }
    }

    public void dismiss(){
        // Any exception from dialog.dismiss is printed and swallowed so the static reference below
        // is still cleared.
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
