/*
 * Checks that the splash screen loads its image from the backend, then opens the main page and
 * finishes after a wait, unless the screen is left first. Setup clears preferences and signs a
 * user in, so both tests start from the same signed-in state.
 */
package com.gardalor.yun.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.main.MainPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestBackend.get();
        SPUtils.getInstance().clear();
        SignIn.as("13800000004");
    }

    @Test
    public void splashShowsTheServerImageAndMovesOn() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView ad = activity.findViewById(R.id.splash_iv_ad);
        // The server image arrives cropped to the view (the placeholder is a small icon).
        TestBackend.await(() -> ad.getDrawable() != null && ad.getWidth() > 0 && ad.getDrawable().getIntrinsicWidth() == ad.getWidth());

        // Three seconds of simulated main-looper time cover the splash wait, so the main-page
        // intent must be queued by the end of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheWaitOpensNoMainPage() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = splash.get();
        ImageView ad = activity.findViewById(R.id.splash_iv_ad);
        // The test waits for the image as the first test does, so the exit below happens at the
        // same point in the flow.
        TestBackend.await(() -> ad.getDrawable() != null && ad.getWidth() > 0 && ad.getDrawable().getIntrinsicWidth() == ad.getWidth());
        // The screen goes through pause, stop and destroy before the wait runs out. The same
        // three-second idle must then start nothing, so the delayed jump does not fire once the
        // screen is gone.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
