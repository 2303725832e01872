/*
 * Signs in on the user login screen with the code the backend issued. It then checks that the
 * screen finishes with RESULT_OK and stores the login flag, so a caller waiting for the result
 * sees success.
 */
package com.gardalor.yun.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void theIssuedCodeSignsInAndAnswersOk() {
        // The Feeds state is reset first because this class has no setup method.
        Feeds.reset();
        BackendServer backend = TestBackend.get();
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        String mobile = "13900000821";
        ((EditText) activity.findViewById(R.id.login_user_et_mobile)).setText(mobile);
        Feeds.click(activity.findViewById(R.id.login_user_tv_verify));
        // The test waits for the backend to record a code for this number, not for a toast, before
        // reading the code back.
        TestBackend.await(() -> backend.lastSmsCode(mobile) != null);
        ((EditText) activity.findViewById(R.id.login_user_et_verify)).setText(backend.lastSmsCode(mobile));
        Feeds.click(activity.findViewById(R.id.login_user_tv_login));
        // Finishing marks the end of the asynchronous login, so the result code is read only after
        // it.
        TestBackend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
    }
}
