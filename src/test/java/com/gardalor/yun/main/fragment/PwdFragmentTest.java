/*
 * Covers the youth-mode password screen reached from settings. Entering the same four digits twice
 * turns the mode on. A wrong password at the prompt behind tv_setting leaves it on. Youth state
 * sits in SPUtils preferences under isYouth and youth_pwd, which tearDown clears.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.main.fragment.MineTab.idle;
import static com.gardalor.yun.main.fragment.MineTab.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.main.MainPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PwdFragmentTest {

    @After
    public void tearDown() {
        // SPUtils keeps its preferences across tests: leave youth mode off for the next one.
        SPUtils.getInstance().clear();
    }

    /** Types the digits on the number keyboard and presses its done key. */
    private static void enter(MainPageActivity activity, String digits) {
        View field = Feeds.find(activity, PwdFragment.class).getView().findViewById(R.id.pwdView);
        // Types through the view's own input connection, as a soft keyboard would, so the password
        // view receives both the digits and the done action.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        keyboard.commitText(digits, 1);
        keyboard.performEditorAction(EditorInfo.IME_ACTION_DONE);
        // Runs the looper so the screen has reacted to the done key before the caller checks.
        idle();
    }

    @Test
    public void twoMatchingPasswordsTurnYouthModeOn() {
        MineTab.signIn("13900000021");
        MainPageActivity activity = MineTab.open();
        tap(activity, R.id.mine_iv_setting);
        tap(activity, R.id.setting_rel_youth);
        enter(activity, "2468");
        // The second entry is the confirmation, and it matches the first.
        enter(activity, "2468");
        assertTrue(SPUtils.getInstance().getBoolean("isYouth"));
        assertEquals("已开启青少年保护模式", ShadowToast.getTextOfLatestToast());
        // With youth mode on, the bottom bar is GONE and the youth fragment is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bottom).getVisibility());
        assertTrue(Feeds.find(activity, YouthFragment.class).isVisible());
    }

    @Test
    public void aWrongPasswordLeavesYouthModeOn() {
        // Seeds youth mode on, with a known password, before the main screen opens.
        SPUtils.getInstance().put("isYouth", true);
        SPUtils.getInstance().put("youth_pwd", "2468");
        MineTab.signIn("13900000022");
        MainPageActivity activity = Feeds.openMain();
        tap(activity, R.id.tv_setting);
        // These digits differ from the stored 2468, so the prompt should refuse them.
        enter(activity, "1357");
        assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getBoolean("isYouth"));
    }
}
