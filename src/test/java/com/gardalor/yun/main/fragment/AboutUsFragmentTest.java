/*
 * Tests the about-us screen reached from the mine tab. In one test the backend reports a newer
 * version, an update check is started, and the screen is left at once. The test then checks that
 * no shown dialog contains the member notice view. In the other test the contact email must
 * appear, and seven quick taps on the channel entry must open the phone info screen with the app's
 * channel line.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.main.fragment.MineTab.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.config.UserConfig;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.activity.PhoneInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {

    @Test
    public void anUpdateAnswerAfterLeavingIsDropped() {
        MainPageActivity activity = MineTab.open("13900000042");
        tap(activity, R.id.mine_ll_gg);
        // The newer version is set only after the screen is open, and the finally block restores
        // the old one for the other tests.
        TestBackend.get().setLatestVersion("1.0.1", true);
        try {
            activity.findViewById(R.id.check_update_tv_check).performClick();
            // Back press plus executePendingTransactions removes the screen before Feeds.idle lets
            // the update answer be handled.
            activity.onBackPressed();
            activity.getSupportFragmentManager().executePendingTransactions();
            Feeds.idle();
            // Every dialog shown so far is checked, so none of them may contain the
            // order_vip_tv_notice view.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertNull(dialog.findViewById(R.id.order_vip_tv_notice));
            }
        } finally {
            TestBackend.get().setLatestVersion("1.0.0", false);
        }
    }

    @Test
    public void showsTheEmailAndSevenQuickTapsOpenThePhoneInfo() {
        MainPageActivity activity = MineTab.open("13900000041");
        tap(activity, R.id.mine_ll_gg);
        TextView email = activity.findViewById(R.id.about_us_tv_email);
        TestBackend.await(() -> email.getText().toString().equals("联系邮箱：support@example.com"));
        View entry = activity.findViewById(R.id.ll_get_channel);
        // Each tap is followed by a looper run so every click is handled, and the seven taps come
        // in close succession.
        for (int i = 0; i < 7; i++) {
            entry.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The signature whose MD5 the info screen shows (Robolectric's package has none).
        PackageInfo app = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // The signing info is set before PhoneInfoActivity is built from the intent below, so the
        // screen finds a signature when it is set up.
        app.signingInfo = new SigningInfo(2, Collections.singletonList(new Signature("0a0b0c")), Collections.emptyList(), Collections.emptyList());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneInfoActivity.class.getName(), next.getComponent().getClassName());
        PhoneInfoActivity info = Robolectric.buildActivity(PhoneInfoActivity.class, next).setup().get();
        // The channel line must match the channel held by UserConfig.
        assertEquals("Channel: " + UserConfig.getChannel(), ((TextView) info.findViewById(R.id.tv_g)).getText().toString());
    }
}
