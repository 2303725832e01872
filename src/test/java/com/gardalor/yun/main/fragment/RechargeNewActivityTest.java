/*
 * Exercises the renew-membership page. For a non-member, it is reached from the header of the
 * downloads tab and lists three levels from the backend. An order paid with the rl_zfb option ends
 * unpaid, with the failure toast. A page destroyed before its level request is answered keeps an
 * empty list. setUp binds the download service that the my-files screen needs, and tearDown
 * destroys it.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.Feeds.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.activity.RechargeNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RechargeNewActivityTest {
    /**
     * Backend kept so the test can read the last order stored for a uid.
     */
    private BackendServer backend;
    private ServiceController<?> service;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        // The downloads tab opened in the renew test needs the bound service.
        service = MyFiles.bindDownloadService();
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    @Test
    public void leavingBeforeTheLevelsComeDropsTheirAnswer() {
        SignIn.as("13900001302");
        // The main looper does not run between the request and the leaving.
        ActivityController<RechargeNewActivity> page = Robolectric.buildActivity(RechargeNewActivity.class)
                .create().start().resume().pause().stop().destroy();
        // The looper runs only now, after destroy, so any answer to the level request reaches a
        // finished page, and the list must stay at zero items.
        Feeds.idle();
        assertEquals(0, ((RecyclerView) page.get().findViewById(R.id.recycler_level)).getAdapter().getItemCount());
    }

    @Test
    public void theRenewPageListsTheLevelsAndAnAlipayOrderEndsUnpaid() {
        final String uid = SignIn.as("13900001301").getUid();
        // Mine, my files, the downloads tab: a non-member's "renew" in its header.
        MainPageActivity main = MineTab.open();
        MineTab.tap(main, R.id.mine_ll_a);
        ((ViewPager) main.findViewById(R.id.my_file_vp)).setCurrentItem(1);
        // This header view of non-members becomes visible only after data comes back, so the test
        // waits for VISIBLE before clicking.
        View renew = main.findViewById(R.id.head_download_file_rek_vip_close);
        TestBackend.await(() -> renew.getVisibility() == View.VISIBLE);
        click(renew);
        // The click only asks to start the page. Robolectric records the intent, and the test
        // builds the activity from it so its extras carry over.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RechargeNewActivity.class.getName(), intent.getComponent().getClassName());

        RechargeNewActivity activity = Robolectric.buildActivity(RechargeNewActivity.class, intent).setup().get();
        final RecyclerView levels = activity.findViewById(R.id.recycler_level);
        // The backend's three levels.
        TestBackend.await(() -> levels.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Chooses the rl_zfb payment option, then pays, and waits for the failure toast text.
        click(activity.findViewById(R.id.rl_zfb));
        click(activity.findViewById(R.id.tv_pay));
        TestBackend.await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        // The stored order keeps level_id 2, pay_type 1 for the chosen option, and status 0,
        // meaning unpaid.
        Map<String, Object> order = backend.lastOrder(uid);
        assertEquals(2, order.get("level_id"));
        assertEquals(1, order.get("pay_type"));
        assertEquals(0, order.get("status"));
    }
}
