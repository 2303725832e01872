/*
 * Runs the phone login screen. The user enters a mobile number, asks the presenter to send a
 * verification code, and then submits the number and code. The presenter answers through the
 * LoginView methods: onCodeSent starts a 60-second countdown on the verify label, errors show a
 * toast, and onLoginSuccess sets RESULT_OK and finishes. Text watchers on both fields resize their
 * text and update the login button's background once both fields hold text.
 */
package com.gardalor.yun.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.presenter.LoginPresenter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.main.view.CountDownButton;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseActivity;

public class UserLoginActivity extends BaseActivity implements AppInfoContract.LoginView {
    @BindView(R.id.user_login_iv_close)
    ImageView userLoginIvClose;
    @BindView(R.id.login_user_et_mobile)
    EditText loginUserEtMobile;
    @BindView(R.id.login_user_et_verify)
    EditText loginUserEtVerify;
    @BindView(R.id.login_user_tv_verify)
    TextView loginUserTvVerify;
    @BindView(R.id.login_user_tv_login)
    TextView loginUserTvLogin;
    private AppInfoContract.LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarColor2(Color.TRANSPARENT, true);
        setPresenter(new LoginPresenter(this, RepositoryFactory.getLoginUserRepository()));
        // FLAG_SECURE keeps the number and code out of screenshots and recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    }


    @Override
    public void setPresenter(@NonNull Object presenter) {
        this.presenter = (AppInfoContract.LoginPresenter) presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initParam() {

    }

    @OnClick({R.id.user_login_iv_close, R.id.login_user_tv_verify, R.id.login_user_tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_login_iv_close:
                // Closing returns RESULT_OK just as a successful login does, so the caller cannot
                // tell the two apart by result code.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.login_user_tv_verify:
                // With an empty number field the tap does nothing and shows no message.
                if (!loginUserEtMobile.getText().toString().isEmpty())
                    presenter.sendVerifyCode(loginUserEtMobile.getText().toString().trim());
                break;
            case R.id.login_user_tv_login:
                // The fields are checked in order, so only the first missing one is reported.
                if (loginUserEtMobile.getText().toString().isEmpty()) {
                    AppUtils.showToast("请输入手机号");
                    return;
                }
                if (loginUserEtVerify.getText().toString().isEmpty()) {
                    AppUtils.showToast("请输入验证码");
                    return;
                }
                // Both values are trimmed before they go to the presenter.
                presenter.login(loginUserEtMobile.getText().toString().trim()
                        , loginUserEtVerify.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoginError(String errorMsg) {
        AppUtils.showToast(errorMsg);
    }

    @Override
    public void showVerifyError(String errorMsg) {
        AppUtils.showToast(errorMsg);
    }

    @Override
    public void onCodeSent() {
        // The countdown starts only after the presenter confirms the code was sent, not when the
        // label is tapped.
        startCountdown(60);
    }

    @Override
    public void onLoginSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Each call builds a new CountDownButton on the verify label. The label turns grey while
     * counting and switches to color_FCB200 in onFinish.
     */
    private void startCountdown(int seconds) {
        CountDownButton mCountDownButton = new CountDownButton(loginUserTvVerify, "获取验证码", seconds, 1);
        mCountDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void onStart() {}

            @Override
            public void onFinish() {
                loginUserTvVerify.setTextColor(ContextCompat.getColor(UserLoginActivity.this, R.color
                        .color_FCB200));
            }
        });

        // Greyed before start so the color changes at the same moment counting begins.
        loginUserTvVerify.setTextColor(ContextCompat.getColor(this, R.color.color99));
        mCountDownButton.start();

    }

    @OnTextChanged(value = R.id.login_user_et_mobile, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChanged(Editable s) {
        // Whitespace-only input counts as empty, so the field uses 13sp; any other text uses 23sp.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            loginUserEtMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        } else {
            loginUserEtMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // Recomputed on every edit of either field, so the button always reflects the current
        // state of both.
        updateLoginButton();
    }

    @OnTextChanged(value = R.id.login_user_et_verify, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterPTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString().trim())) {
            loginUserEtVerify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        } else {
            loginUserEtVerify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        updateLoginButton();
    }

    /**
     * Only the background changes. A tap on the login label is still handled and validated in
     * onViewClicked whichever background is shown.
     */
    private void updateLoginButton() {
        if (!loginUserEtMobile.getText().toString().isEmpty()
                && !loginUserEtVerify.getText().toString().isEmpty()) {
            loginUserTvLogin.setBackgroundResource(R.drawable.bg_g_ffb649_25_corners);
        } else {
            loginUserTvLogin.setBackgroundResource(R.drawable.bg_d8_25_corners);
        }
    }

}
