/*
 * Tests the recharge screen's level list and selection, its agreement check, and its WeChat,
 * Alipay and H5 payment paths against the test backend. Each test opens the screen through open,
 * which signs in a different mobile number, so lastOrder for the stored uid sees only that test's
 * order. READ_PHONE_STATE is granted before any screen is built. The H5 test changes the backend's
 * pay channels and puts them back in a finally block so that later tests see the usual setup. The
 * agreement test follows the link into AiWebActivity and checks its URL and cookies.
 */
package com.gardalor.yun.main.activity;

import static com.gardalor.yun.Feeds.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private BackendServer backend;
    /**
     * Set by open and read by awaitOrder and the assertions, so each test must call open before
     * anything that reads it.
     */
    private String uid;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Signs in a fresh user and opens the recharge screen once its levels are shown. */
    private RechargeActivity open(String mobile) {
        // A new mobile number per test keeps every test's orders under its own uid.
        uid = SignIn.as(mobile).getUid();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        final RecyclerView levels = activity.findViewById(R.id.recharge_vip_rv);
        // Waiting for the three levels makes sure the rows exist, and frames then lets layout run
        // so getChildAt returns bound rows.
        TestBackend.await(() -> levels.getAdapter().getItemCount() == 3);
        frames();
        return activity;
    }

    /**
     * Advances the main looper by 100 ms of simulated time so that posted work such as layout and
     * toasts runs.
     */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Waits until the backend holds an order for the current uid, then returns that order as it
     * reads at that moment.
     */
    private Map<String, Object> awaitOrder() {
        TestBackend.await(() -> backend.lastOrder(uid) != null);
        return backend.lastOrder(uid);
    }

    @Test
    public void levelsAreListedAndATapSelectsTheOrderedOne() {
        RechargeActivity activity = open("13900001101");
        RecyclerView levels = activity.findViewById(R.id.recharge_vip_rv);
        assertEquals("月度会员", ((TextView) levels.getChildAt(0).findViewById(R.id.item_charge_tv_vip)).getText().toString());
        // Before any tap the row at position 1 carries the selection stroke, so the preselected
        // level is not the first one.
        assertEquals(View.VISIBLE, levels.getChildAt(1).findViewById(R.id.item_charge_vip_stroke).getVisibility());

        // Tapping row 0 moves the stroke there and takes it off row 1, so only one level is marked
        // at a time.
        click(levels.getChildAt(0));
        frames();
        assertEquals(View.VISIBLE, levels.getChildAt(0).findViewById(R.id.item_charge_vip_stroke).getVisibility());
        assertNotEquals(View.VISIBLE, levels.getChildAt(1).findViewById(R.id.item_charge_vip_stroke).getVisibility());

        SPUtils.getInstance().remove("WECHATID"); // kept across tests: only this order's parameters may set it
        click(activity.findViewById(R.id.recharge_tv_pay));
        // A WeChat order (the default channel): made, its client parameters fetched, never paid.
        Map<String, Object> order = awaitOrder();
        // WECHATID is set from the order's client parameters, so seeing the expected value shows
        // those parameters were fetched.
        TestBackend.await(() -> "YOUR_WX_APP_ID".equals(SPUtils.getInstance().getString("WECHATID")));
        // Level 1 is the level of the tapped first row, and pay type 2 is the default channel.
        assertEquals(1, order.get("level_id"));
        assertEquals(2, order.get("pay_type"));
        // The status is read again after the WECHATID wait. It is still 0, with no pay_error, even
        // once the client parameters have arrived.
        assertEquals(0, backend.lastOrder(uid).get("status"));
        assertNull(backend.lastOrder(uid).get("pay_error"));
    }

    @Test
    public void payingWithoutTheAgreementIsRefused() {
        RechargeActivity activity = open("13900001102");
        // The agreement starts accepted, since the other tests pay without touching it, and this
        // tap turns it off.
        click(activity.findViewById(R.id.recharge_tv_chose));
        click(activity.findViewById(R.id.recharge_tv_pay));
        frames();
        assertEquals("请先同意充值协议", ShadowToast.getTextOfLatestToast());
        // No order may exist, so the agreement check runs before any order request.
        assertNull(backend.lastOrder(uid));
    }

    @Test
    public void alipayOrderEndsUnpaidAndItsFailureIsReported() {
        RechargeActivity activity = open("13900001103");
        // Choosing the Alipay icon switches the order to pay type 1.
        click(activity.findViewById(R.id.recharge_iv_zfb));
        click(activity.findViewById(R.id.recharge_tv_pay));
        // The wait covers both the order and its pay_error, because the failure is recorded only
        // after the order exists.
        TestBackend.await(() -> backend.lastOrder(uid) != null && backend.lastOrder(uid).get("pay_error") != null);
        Map<String, Object> order = backend.lastOrder(uid);
        assertEquals(1, order.get("pay_type"));
        assertEquals(0, order.get("status"));
    }

    @Test
    public void h5PayOpensTheWebPageWithTheOrdersUrl() {
        // The channel setup is changed for this test only, and the finally block restores the
        // values the other tests rely on.
        backend.setPayChannels(1, 1, 3);
        try {
            RechargeActivity activity = open("13900001105");
            click(activity.findViewById(R.id.recharge_tv_pay));
            // peekNextStartedActivity waits without consuming the intent, and
            // getNextStartedActivity then takes it.
            TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent web = shadowOf(activity).getNextStartedActivity();
            Map<String, Object> order = backend.lastOrder(uid);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // Both the page URL and the return URL are built from the backend's base URL and the
            // order's order_sn, so they can only be checked once the order exists.
            assertEquals(backend.baseUrl() + "/payment/h5?order_sn=" + order.get("order_sn"), web.getStringExtra("url"));
            assertEquals(backend.baseUrl() + "/payment/return?order_sn=" + order.get("order_sn"), web.getStringExtra("returnUrl"));
            assertEquals(3, order.get("pay_type"));
            assertEquals("wxwap", order.get("api_code"));
            assertEquals(0, order.get("status"));

            // Building WebActivity from the intent checks that it loads the given url into its
            // WebView.
            WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
            assertEquals(web.getStringExtra("url"), ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getUrl());
        } finally {
            backend.setPayChannels(1, 1, 0);
        }
    }

    @Test
    public void theAgreementOpensInTheWebScreen() {
        RechargeActivity activity = open("13900001106");
        click(activity.findViewById(R.id.recharge_ll_sign));
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiWebActivity.class.getName(), intent.getComponent().getClassName());
        // AiWebActivity takes its url from a Bundle extra named value, not from a plain string
        // extra.
        String url = intent.getBundleExtra("value").getString("url");
        assertTrue(url, url.startsWith(backend.baseUrl() + "/page/"));

        AiWebActivity web = Robolectric.buildActivity(AiWebActivity.class, intent).setup().get();
        assertEquals(url, ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.ai_webview)).getUrl());
        // The cookies for the agreement URL must carry the signed-in uid and the isapp flag.
        String cookies = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("uid=" + uid) && cookies.contains("isapp=1"));
    }
}
