/*
 * Drives the SMS-code login screen against the test backend through Robolectric. Each test builds
 * a fresh LoginActivity after clearing SharedPreferences, so no login flag or user id from an
 * earlier test can satisfy the assertions. The full sign-in test requests a code, reads it back
 * from the backend, ticks the agreement and taps login, then checks the started activity and the
 * stored session. The other two tests cover the refusals and the login button's background, which
 * follows whether both fields are filled.
 */
package com.gardalor.yun.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;
import com.gardalor.yun.config.UserConfig;
import com.gardalor.yun.main.MainPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.gardalor.yun.Toasts;

import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer backend;
    private LoginActivity activity;

    @Before
    public void setUp() {
        // The backend is obtained before the activity is built, and the instance is kept so the
        // issued code can be read back.
        backend = TestBackend.get();
        // Clearing preferences makes the isLogin and user id checks depend only on this test's own
        // sign-in.
        SPUtils.getInstance().clear();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void signInWithTheBackendCodeStoresUserAndOpensMainPage() throws Exception {
        String mobile = "13800000002";
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        activity.findViewById(R.id.tv_verify).performClick();
        // The code is read from the backend only after the sent-code toast appears, so the read
        // comes after the code request has been answered.
        TestBackend.await(() -> "验证码已发送".equals(Toasts.latest()));
        ((EditText) activity.findViewById(R.id.et_verify)).setText(backend.lastSmsCode(mobile));
        activity.findViewById(R.id.iv_agree).performClick();
        // ButterKnife drops a second click until the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // This click counts only because the looper ran after the agreement click.
        activity.findViewById(R.id.tv_login).performClick();

        // Login completes asynchronously, and the activity finishing marks its end, so the intent
        // and the preferences are checked only after that.
        TestBackend.await(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        // A non-empty user id and token show that the backend's answer was stored, not only the
        // isLogin flag.
        assertTrue(!UserConfig.getUserId().isEmpty() && !UserConfig.getToken().isEmpty());
    }

    @Test
    public void emptyMobileOrUntickedAgreementIsRefused() {
        // With every field empty, the mobile-number check is the refusal that must fire.
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号", Toasts.latest());

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800000003");
        ((EditText) activity.findViewById(R.id.et_verify)).setText("123456");
        // Mobile and code are both filled but the agreement is never ticked, so this refusal can
        // only come from the agreement check.
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请同意《用户协议》和《隐私政策》", Toasts.latest());
        // Neither refused tap may start another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theLoginButtonGreysAgainWhenTheCodeIsCleared() {
        View login = activity.findViewById(R.id.tv_login);
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800000005");
        ((EditText) activity.findViewById(R.id.et_verify)).setText("123456");
        // Filling both fields switches the button to the orange drawable, which is identified by
        // the resource id it was created from.
        assertEquals(R.drawable.bg_g_ffb649_25_corners, shadowOf(login.getBackground()).getCreatedFromResId());
        ((EditText) activity.findViewById(R.id.et_verify)).setText("");
        // Emptying only the code brings back the grey drawable, so the button's style depends on
        // the code field as well as the mobile.
        assertEquals(R.drawable.bg_d8_25_corners, shadowOf(login.getBackground()).getCreatedFromResId());
    }
}
