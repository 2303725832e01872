/*
 * Binds UserLoginActivity's close icon, two input fields and two labels to its fields. Clicks on
 * the close icon and both labels go to onViewClicked, and afterTextChanged on the mobile and
 * verify fields goes to onAfterTextChanged and onAfterPTextChanged. Each listener and the view it
 * sits on are kept here, so unbind can remove exactly that listener. unbind clears the activity
 * reference first, then its fields, then every listener, so a second call throws
 * IllegalStateException.
 */
package com.gardalor.yun.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
    private UserLoginActivity activity;
    private View closeView;
    private View mobileEditText;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher mobileWatcher;
    private View verifyEditText;
    private TextWatcher verifyWatcher;
    private View verifyTextView;
    private View loginTextView;

    @UiThread
    public UserLoginActivity_ViewBinding(UserLoginActivity activity) {
        // Uses the window's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UserLoginActivity_ViewBinding(final UserLoginActivity activity, View view) {
        this.activity = activity;

        View view2 = Utils.findRequiredView(view, R.id.user_login_iv_close, "field 'userLoginIvClose' and method 'onViewClicked'");
        activity.userLoginIvClose = Utils.castView(view2, R.id.user_login_iv_close, "field 'userLoginIvClose'", ImageView.class);
        closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Throws, naming this field and method, if the layout lacks the id or it is missing.
        View view3 = Utils.findRequiredView(view, R.id.login_user_et_mobile, "field 'loginUserEtMobile' and method 'onAfterTextChanged'");
        activity.loginUserEtMobile = Utils.castView(view3, R.id.login_user_et_mobile, "field 'loginUserEtMobile'", EditText.class);
        mobileEditText = view3;
        // Only afterTextChanged forwards to the activity; the other two callbacks are empty.
        mobileWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                activity.onAfterTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {}

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {}
        };
        ((TextView)view3).addTextChangedListener(mobileWatcher);
        // Same pattern as the mobile field, but it forwards to onAfterPTextChanged.
        View view4 = Utils.findRequiredView(view, R.id.login_user_et_verify, "field 'loginUserEtVerify' and method 'onAfterPTextChanged'");
        activity.loginUserEtVerify = Utils.castView(view4, R.id.login_user_et_verify, "field 'loginUserEtVerify'", EditText.class);
        verifyEditText = view4;
        verifyWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                activity.onAfterPTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {}

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {}
        };
        ((TextView)view4).addTextChangedListener(verifyWatcher);
        // Both labels share onViewClicked, which tells them apart by view id.
        View view5 = Utils.findRequiredView(view, R.id.login_user_tv_verify, "field 'loginUserTvVerify' and method 'onViewClicked'");
        activity.loginUserTvVerify = Utils.castView(view5, R.id.login_user_tv_verify, "field 'loginUserTvVerify'", TextView.class);
        verifyTextView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.login_user_tv_login, "field 'loginUserTvLogin' and method 'onViewClicked'");
        activity.loginUserTvLogin = Utils.castView(view6, R.id.login_user_tv_login, "field 'loginUserTvLogin'", TextView.class);
        loginTextView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLoginActivity loginActivity = activity;
        // activity is null only after an earlier unbind.
        if (loginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        loginActivity.userLoginIvClose = null;
        loginActivity.loginUserEtMobile = null;
        loginActivity.loginUserEtVerify = null;
        loginActivity.loginUserTvVerify = null;
        loginActivity.loginUserTvLogin = null;
        closeView.setOnClickListener(null);
        closeView = null;
        ((TextView)mobileEditText).removeTextChangedListener(mobileWatcher);
        // The watcher has just been removed using this stored instance, so it is safe to drop both
        // references only after that.
        mobileWatcher = null;
        mobileEditText = null;
        ((TextView)verifyEditText).removeTextChangedListener(verifyWatcher);
        verifyWatcher = null;
        verifyEditText = null;
        // Click listeners are detached last, before their views are released.
        verifyTextView.setOnClickListener(null);
        verifyTextView = null;
        loginTextView.setOnClickListener(null);
        loginTextView = null;
    }
}
