package com.gardalor.yun.main.activity;

import static com.gardalor.yun.Feeds.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;
import com.gardalor.yun.util.PageRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RechargeNewActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.get();
    }

    @Test
    public void theRenewPageListsTheLevelsAndAnAlipayOrderEndsUnpaid() {
        final String uid = SignIn.as("13900001301").getUid();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "opener").commitNow();
        PageRouter.startRechargeForFragmentResult(host, fragment);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RechargeNewActivity.class.getName(), intent.getComponent().getClassName());

        RechargeNewActivity activity = Robolectric.buildActivity(RechargeNewActivity.class, intent).setup().get();
        final RecyclerView levels = activity.findViewById(R.id.recycler_level);
        TestBackend.await(() -> levels.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        click(activity.findViewById(R.id.rl_zfb));
        click(activity.findViewById(R.id.tv_pay));
        TestBackend.await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.lastOrder(uid);
        assertEquals(2, order.get("level_id"));
        assertEquals(1, order.get("pay_type"));
        assertEquals(0, order.get("status"));
    }
}
