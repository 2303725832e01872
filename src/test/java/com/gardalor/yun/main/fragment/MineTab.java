package com.gardalor.yun.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.entity.UserInfo;
import com.gardalor.yun.main.MainPageActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Opens the main page's "mine" tab for a freshly signed-in user. */
final class MineTab {

    static UserInfo user;

    static MainPageActivity open(String mobile) {
        signIn(mobile);
        return open();
    }

    static void signIn(String mobile) {
        TestBackend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        user = SignIn.as(mobile);
    }

    /** The main page of the signed-in user, on its "mine" tab. */
    static MainPageActivity open() {
        MainPageActivity activity = Feeds.openMain();
        tap(activity, R.id.ll_main_5);
        return activity;
    }

    /** Lets the main looper run. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps a view of the page and lets the main looper run. */
    static void tap(MainPageActivity activity, int id) {
        try {
            // BaseActivity.add drops a screen added within 500 ms (wall clock) of the last one.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    private MineTab() {
    }
}
