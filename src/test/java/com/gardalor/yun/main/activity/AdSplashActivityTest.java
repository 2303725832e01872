/*
 * Checks where the splash screen sends the user. With cleared settings it starts the login screen;
 * after SignIn.as has stored a user it starts the main page. Each test reads the first started
 * intent from the splash's shadow instead of launching the next screen.
 */
package com.gardalor.yun.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.main.MainPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSplashActivityTest {

    @Before
    public void setUp() {
        TestBackend.get();
        // Clearing removes any user a previous test stored, which the logged-out case depends on.
        SPUtils.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void loggedOutStartLandsOnLogin() {
        AdSplashActivity activity = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInStartLandsOnMainPage() {
        // Signing in before the splash is built means the splash finds the stored login when it
        // decides.
        SignIn.as("13800000001");
        AdSplashActivity activity = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        assertEquals(MainPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
