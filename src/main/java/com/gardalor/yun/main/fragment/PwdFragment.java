/*
 * Turns a youth mode on or off behind a password, storing the flag "isYouth" and the password
 * "youth_pwd" in SPUtils preferences. initParam paints a dark full-screen background and shows
 * either the set-password screen or the turn-off screen, depending on the stored flag.
 * keyEnterPress drives the flow: with the mode off it asks for a password and then a matching
 * confirmation. With the mode on it checks the entry against the stored password to turn the mode
 * off, or, after the reset row is tapped, stores a new one. Outcomes go to the listener as a
 * Bundle keyed by "type" before the activity goes back.
 */
package com.gardalor.yun.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.view.PasswordView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class PwdFragment extends BaseFragment
        implements PasswordView.PasswordListener, OnFragmentInteractionListener {

    /**
     * The host must be MainPageActivity: initParam casts to it, and reloadFragments is called on
     * it after the mode changes.
     */
    private MainPageActivity mainActivity;
    private String tag = PwdFragment.class.getSimpleName();

    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.ll_open)
    LinearLayout mLlOpen;
    @BindView(R.id.ll_close)
    LinearLayout mLlClose;
    @BindView(R.id.pwdView)
    PasswordView mPwdView;

    /**
     * Used only while the mode is off: 1 collects the first entry, and any other value means a
     * confirmation is expected.
     */
    private int step = 1;
    private String firstPassword = "";
    private String savedPassword;
    /**
     * True after tapping ll_close; the next complete entry replaces the stored password instead of
     * being checked against it.
     */
    private boolean resetting = false;

    /**
     * Counts the keyboard as shown when the visible frame's bottom lies above two thirds of the
     * decor height; with a height of 1800 the threshold is 1200, so a bottom of 1000 counts as
     * shown and 1700 does not.
     */
    private boolean isKeyboardShown() {
        final int contentHeight = activity.getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return contentHeight * 2 / 3 > r.bottom;
    }

    public static PwdFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle args = new Bundle();

        PwdFragment fragment = new PwdFragment();
        // The listener must be non-null, because keyEnterPress and onViewClicked call it directly.
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        mainActivity = (MainPageActivity) getActivity();

        // A screen-sized bitmap filled with one color becomes the background drawable.
        Bitmap mapBackground = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        mapBackground.eraseColor(Color.parseColor("#2F3033"));
        BitmapDrawable background = new BitmapDrawable(getResources(), mapBackground);
        mLlBg.setBackground(background);

        mPwdView.setPasswordListener(this);
        // The same flag is read again on each Enter press to choose the branch there.
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            mTvTitle.setText("关闭青少年模式");
            mTvHint.setText("请输入四位密码");
            mLlOpen.setVisibility(View.GONE);
            mLlClose.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText("设置密码");
            mTvHint.setText("请输入四位密码");
            mLlOpen.setVisibility(View.VISIBLE);
            mLlClose.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pwd;
    }

    @Override
    public void passwordChange(String changeText) {
        Log.d(tag, "passwordChange");
    }

    @Override
    public void keyEnterPress(String password, boolean isComplete) {
        // Toggles the soft keyboard on every Enter, whether or not the entry is complete.
        hideKeyboard();
        Log.d(tag, "isComplete = " + isComplete);
        if (!SPUtils.getInstance().getBoolean("isYouth")) {
            if (step == 1) { //设置密码到确认密码步骤
                // An incomplete first entry is ignored, and step stays at 1.
                if (isComplete) {
                    firstPassword = password;
                    mPwdView.clear();
                    mTvTitle.setText("确认密码");
                    mTvHint.setText("请再次输入密码");
                    step++;
                }
            } else {
                // The match is checked before completeness, so with a first entry of "1234",
                // entering "12" and pressing Enter shows the mismatch toast, while an incomplete
                // entry that matches does nothing.
                if (password.equals(firstPassword)) {
                    if (isComplete) {
                        // The flag and password are saved before the listener and reloadFragments
                        // run, so both see the new mode.
                        SPUtils.getInstance().put("isYouth", true);
                        SPUtils.getInstance().put("youth_pwd", password);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "youth");
                        bundle.putString("value", password);
                        listener.onFragmentInteraction(bundle);
                        activity.onBackPressed();
                        AppUtils.showToast("已开启青少年保护模式");
                        mainActivity.reloadFragments();
                    }
                } else {
                    AppUtils.showToast("两次密码输入不一致");
                }
            }
        } else {
            if (isComplete) {
                if (resetting) {
                    // In reset mode the new password is saved without confirmation, and the screen
                    // returns to the turn-off state with the reset row visible again.
                    SPUtils.getInstance().put("youth_pwd", password);
                    AppUtils.showToast("重置密码成功");
                    mTvTitle.setText("关闭青少年模式");
                    mTvHint.setText("请输入四位密码");
                    mPwdView.clear();
                    resetting = false;
                    mLlClose.setVisibility(View.VISIBLE);
                } else {
                    // On a wrong entry the mode stays on and the entered digits are not cleared.
                    if (password.equals(SPUtils.getInstance().getString("youth_pwd"))) {
                        SPUtils.getInstance().put("isYouth", false);
                        AppUtils.showToast("已关闭青少年保护模式");
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "youth");
                        bundle.putString("value", password);
                        listener.onFragmentInteraction(bundle);
                        activity.onBackPressed();
                        mainActivity.reloadFragments();
                    } else {
                        AppUtils.showToast("密码输入错误");
                    }
                }
            }
        }
    }

    @Override
    public void passwordComplete() {
        Log.d(tag, "passwordComplete");
    }

    protected void hideKeyboard() {
        // Uses getActivity(), so the fragment must be attached when this runs.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    @OnClick({R.id.ll_close, R.id.tv_cancel})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_close:
                // Switches Enter into reset handling and hides the reset row until a new password
                // is saved.
                resetting = true;
                mTvTitle.setText("密码重置");
                mTvHint.setText("请输入新的密码");
                mPwdView.clear();
                mLlClose.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                if (isKeyboardShown()) {
                    hideKeyboard();
                }
                bundle = new Bundle();
                // "ycancel" lets the listener tell a cancel from a completed change, which sends
                // "youth".
                bundle.putString("type", "ycancel");
                listener.onFragmentInteraction(bundle);
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {

    }
}
