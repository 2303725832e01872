/*
 * Follows the route into the membership purchase screen from the image viewer's member offer and
 * checks the WeChat order it produces. The test signs in and opens the viewer through
 * ImagePreviewActivityTest's helper. It then taps the arrow and the dialog's order button, and
 * builds NewRechargeActivity from the captured intent so the screen receives the same extras.
 * Tapping pay with the default channel must leave an order on the backend with level 1, pay type 2
 * and status 0, created but not paid.
 */
package com.gardalor.yun.main.activity;

import static com.gardalor.yun.Feeds.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewRechargeActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.get();
    }

    @Test
    public void theVipPageListsTheOffersAndAWeChatOrderEndsUnpaid() {
        // The uid is kept so that the backend's last order can be looked up for this user alone.
        final String uid = SignIn.as("13900001201").getUid();
        // The image viewer's member offer, "order".
        ImagePreviewActivity viewer = ImagePreviewActivityTest.openFromSquare(-1);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // The arrow is tapped only after the viewer's pager holds its two pages and Feeds.idle has
        // let pending work run.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        Feeds.idle();
        click(viewer.findViewById(R.id.pic_play_iv_arrow));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.order_vip_tv_order));
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(NewRechargeActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric records the started intent without launching it, so the screen is built by
        // hand from that intent.
        NewRechargeActivity activity = Robolectric.buildActivity(NewRechargeActivity.class, intent).setup().get();
        final ViewPager2 offers = activity.findViewById(R.id.viewPager);
        TestBackend.await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 3);
        // Idling the main looper for 100 ms of simulated time lets posted UI updates run before
        // the notice text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("支付成功后会员权益立即生效", ((TextView) activity.findViewById(R.id.tv_recharge_notice)).getText().toString());

        click(activity.findViewById(R.id.tv_pay));
        // The order is created asynchronously, so the test waits for it before reading its fields.
        TestBackend.await(() -> backend.lastOrder(uid) != null);
        Map<String, Object> order = backend.lastOrder(uid);
        assertEquals(1, order.get("level_id"));
        assertEquals(2, order.get("pay_type"));
        assertEquals(0, order.get("status"));
    }
}
