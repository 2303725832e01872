/*
 * Runs a sign-in screen that takes a phone number and a verification code. Text watchers resize
 * the two inputs and recolour the login button as they change. Taps in onViewClicked validate the
 * inputs and send requests through an ApiRequester built with this activity's handler, and
 * handleMessage parses each reply by its message code. A successful code request starts a
 * countdown of 60 on the verify button. A successful login stores the user id, access token and a
 * logged-in flag, then opens MainPageActivity and closes this screen.
 */
package com.gardalor.yun.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.config.UserConfig;
import com.gardalor.yun.util.PageRouter;
import com.gardalor.yun.data.entity.AppInfoDTO;
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.LoginDTO;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.view.CountDownButton;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import mlnx.com.fangutils.base.BaseActivity;

public class LoginActivity extends BaseActivity implements ApiCodes {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_verify_tip)
    TextView mTvVerifyTip;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.tv_verify)
    TextView mTvVerify;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    /**
     * Starts unticked on each new instance, so the user must tap iv_agree before any login request
     * is sent.
     */
    private boolean agreed = false;
    /**
     * Built in initParam around handler. The integer first argument of each request is the code
     * that handleMessage switches on.
     */
    private ApiRequester presenter;
    private Gson gson;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are skipped whatever their code. Every other handled
            // message is parsed from obj.toString() as JSON with gson.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    // 22 matches requestAppInfoByTitle, which both protocol links use. On ret 200
                    // the reply's content is passed as the url of the web page to open.
                    case 22:
                        AppInfoDTO appInfoEntity = gson.fromJson(msg.obj.toString(), AppInfoDTO.class);
                        if (appInfoEntity.getRet() == 200) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", appInfoEntity.getData().getContent());
                            PageRouter.openWebPage(LoginActivity.this, bundle1);
                        } else {
                            ToastUtils.showShort(appInfoEntity.getMsg());
                        }
                        break;
                    // 26 matches requestVerify. The server's msg is shown either way, but the
                    // countdown starts only when ret is 200.
                    case 26:
                        BaseResultDTO baseResultEntity = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultEntity.getRet() == 200) {
                            ToastUtils.showShort(baseResultEntity.getMsg());
                            startCountdown(60);
                        } else {
                            ToastUtils.showShort(baseResultEntity.getMsg());
                        }
                        break;
                    // 28 matches requestUserLogin. The flag, uid and token are saved before
                    // MainPageActivity starts, and finish removes this screen so Back does not
                    // return to it.
                    case 28:
                        LoginDTO loginEntity = gson.fromJson(msg.obj.toString(), LoginDTO.class);
                        if (loginEntity.getRet() == 200) {
                            SPUtils.getInstance().put("isLogin", true);
                            ToastUtils.showShort(loginEntity.getMsg());
                            UserConfig.setUid(loginEntity.getData().getUid());
                            UserConfig.setAccessToken(loginEntity.getData().getAccess_token());
                            startActivity(new Intent(LoginActivity.this, MainPageActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShort(loginEntity.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initParam() {
        // gson must exist before any reply is parsed. The watchers below need mEtMobile and
        // mEtVerify to be bound already.
        gson = new Gson();
        presenter = new ApiRequester(handler, this);
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text size is 24 when StringUtils.isEmpty is false for the field and 14 otherwise.
                if (!StringUtils.isEmpty(mEtMobile.getText().toString())) {
                    mEtMobile.setTextSize(24);
                } else {
                    mEtMobile.setTextSize(14);

                }
                // Called after every edit, so the button background reflects both fields together,
                // not just this one.
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers refresh the login button background on every change.
                if (!StringUtils.isEmpty(mEtVerify.getText().toString())) {
                    mEtVerify.setTextSize(24);
                } else {
                    mEtVerify.setTextSize(14);
                }
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler. These views are null until
        // this runs.
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays while the
        // number and code are on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setStatusBarColor2(Color.TRANSPARENT, false);
    }

    @OnClick({R.id.iv_close, R.id.tv_verify, R.id.tv_login, R.id.iv_agree, R.id.tv_protocol1, R.id.tv_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                // Each tap flips agreed and swaps the icon to match, so the icon always shows the
                // current state.
                if (agreed) {
                    mIvAgree.setImageResource(R.mipmap.icon_login_agree_n);
                    agreed = false;
                } else {
                    mIvAgree.setImageResource(R.mipmap.icon_login_agree_s);
                    agreed = true;
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_verify:
                // The code request needs exactly 11 characters. A 10-character entry is rejected
                // with a toast; an 11-character entry is sent as typed, with no digit check.
                if (StringUtils.isEmpty(mEtMobile.getText().toString()) || mEtMobile.getText().length() != 11) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    presenter.requestVerify(26, mEtMobile.getText().toString());
                }
                break;
            case R.id.tv_login:
                // Login checks, in order, that the mobile field is non-empty, that the code field
                // is non-empty, and that agreed is set, showing a toast for the first failure
                // only. The 11-character length is not checked here.
                if (StringUtils.isEmpty(mEtMobile.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                } else if (StringUtils.isEmpty(mEtVerify.getText().toString())) {
                    ToastUtils.showShort("请输入验证码");
                } else if (!agreed) {
                    ToastUtils.showShort("请同意《用户协议》和《隐私政策》");
                } else {
                    presenter.requestUserLogin(28, mEtMobile.getText().toString(), mEtVerify.getText().toString());
                }
                break;
            case R.id.tv_protocol1:
                // Both links reuse code 22 and differ only in the title sent, so the same handler
                // case opens either page.
                presenter.requestAppInfoByTitle(22, "user_agreement");
                break;
            case R.id.tv_protocol2:
                presenter.requestAppInfoByTitle(22, "privacy_agreement");
                break;
        }
    }

    /**
     * Only the background changes here; the button stays clickable, which is why the tv_login case
     * repeats its own checks.
     */
    private void updateLoginButton() {
        // Grey when either field gives true from StringUtils.isEmpty, highlighted otherwise.
        if (StringUtils.isEmpty(mEtMobile.getText().toString()) || StringUtils.isEmpty(mEtVerify.getText().toString())) {
            mTvLogin.setBackgroundResource(R.drawable.bg_d8_25_corners);
        } else {
            mTvLogin.setBackgroundResource(R.drawable.bg_g_ffb649_25_corners);

        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown(int second) {
        // A new CountDownButton is built around mTvVerify on each successful code request.
        CountDownButton countDownButton = new CountDownButton(mTvVerify, "获取验证码", second, 1);
        countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                mTvVerify.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FCB200));
            }
        });
        // Grey text is set before start, and onFinish restores the highlight colour, so the colour
        // shows whether a countdown is running.
        mTvVerify.setTextColor(ContextCompat.getColor(this, R.color.color99));
        countDownButton.start();
    }

}
