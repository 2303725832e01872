/*
 * Tests the main page against the local backend with a signed-in user. Tab taps must leave exactly
 * one visible fragment in the pager container. Youth mode must hide the bottom bar and show only
 * the youth fragment. A newer version reported by the backend must bring up an update dialog. Each
 * test starts from TestBackend.get, cleared settings and a fresh sign-in. The version tests
 * restore the backend's answer in finally, so later tests see no upgrade. Dialogs are picked out
 * through ShadowDialog by the notice view they contain.
 */
package com.gardalor.yun.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;
import com.gardalor.yun.main.fragment.MineFragment;
import com.gardalor.yun.main.fragment.RecommendFragment;
import com.gardalor.yun.main.fragment.ShortVideoFragment;
import com.gardalor.yun.main.fragment.SquareFragment;
import com.gardalor.yun.main.fragment.YouthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {
    /**
     * Kept so tests can change the version the backend reports.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        // Clearing must come before sign-in, because SignIn.as stores uid, token and login flag in
        // these settings.
        SPUtils.getInstance().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SignIn.as("13800000005");
    }

    /** SPUtils keeps its preferences across the tests of one JVM: no youth mode left for others. */
    @After
    public void tearDown() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void tabTapsShowTheirFragments() {
        // setup drives create, start and resume, so the first tab is already chosen when the
        // assert runs.
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // The first visit opens the recommend tab.
        assertShown(activity, RecommendFragment.class);
        tap(activity, R.id.ll_main_1);
        assertShown(activity, ShortVideoFragment.class);
        tap(activity, R.id.ll_main_2);
        assertShown(activity, SquareFragment.class);
        tap(activity, R.id.ll_main_5);
        assertShown(activity, MineFragment.class);
        tap(activity, R.id.ll_main_3);
        assertShown(activity, RecommendFragment.class);
    }

    @Test
    public void youthModeShowsOnlyTheYouthTab() {
        // Set before the activity is built, since the page reads it on creation.
        SPUtils.getInstance().put("isYouth", true);
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Runs posted main-thread work so the youth fragment's transaction is done before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, YouthFragment.class);
        assertEquals(1, shownFragments(activity).size());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void anUpgradeAnswerShowsTheUpdatePrompt() {
        // From here the backend reports 1.0.1 with the flag true; finally sets it back to 1.0.0
        // and false.
        backend.setLatestVersion("1.0.1", true);
        try {
            Robolectric.buildActivity(MainPageActivity.class).setup();
            // The youth notice of the first visit may show before the answer comes back.
            TestBackend.await(() -> updatePrompt() != null);
            assertEquals("发现新版本，立即更新", ((TextView) updatePrompt().findViewById(R.id.order_vip_tv_notice)).getText().toString());
        } finally {
            backend.setLatestVersion("1.0.0", false);
        }
    }

    @Test
    public void aResumeReplacesTheUpdatePromptAndAnAnswerAfterThePageIsGoneShowsNone() {
        backend.setLatestVersion("1.0.1", true);
        try {
            ActivityController<MainPageActivity> page = Robolectric.buildActivity(MainPageActivity.class).setup();
            TestBackend.await(() -> updatePrompt() != null);
            Dialog first = updatePrompt();
            // Pausing and resuming triggers another version check; waiting for a different dialog
            // instance shows the prompt was replaced.
            page.pause().resume();
            TestBackend.await(() -> updatePrompt() != first);
            assertFalse(first.isShowing());

            // Leaving before the next answer comes: it is dropped.
            int prompts = promptsMade();
            // The page is destroyed before its resume check can answer; Feeds.idle then gives real
            // time and looper passes for that reply to arrive.
            page.pause().resume().pause().stop().destroy();
            Feeds.idle();
            assertEquals(prompts, promptsMade());
        } finally {
            backend.setLatestVersion("1.0.0", false);
        }
    }

    private static Dialog updatePrompt() {
        // getShownDialogs also lists dismissed dialogs, so isShowing picks the one on screen now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.order_vip_tv_notice) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static int promptsMade() {
        int made = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.order_vip_tv_notice) != null) {
                made++;
            }
        }
        return made;
    }

    private static void tap(MainPageActivity activity, int id) {
        Feeds.click(activity.findViewById(id));
    }

    private static void assertShown(MainPageActivity activity, Class<? extends Fragment> type) {
        List<Fragment> shown = shownFragments(activity);
        // Exactly one fragment must be visible; two would mean a tab switch left the old one
        // showing.
        assertEquals(1, shown.size());
        assertTrue(type.isInstance(shown.get(0)));
    }

    private static List<Fragment> shownFragments(MainPageActivity activity) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments that are added, not hidden and hosted in the main_page_vp container
            // count as the shown tab.
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.main_page_vp) {
                shown.add(f);
            }
        }
        return shown;
    }
}
