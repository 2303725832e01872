/*
 * Checks that the pay-record page of the recharge screen lists a user's paid order. One paid order
 * is seeded for a newly signed-in uid, RechargeActivity is opened, the record link is tapped, and
 * the first row is read once the list has data. It expects exactly one row showing the order's
 * level name and the paid status text.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.Feeds.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.ServerState;
import com.gardalor.yun.main.activity.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayRecordFragmentTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    @Test
    public void theRecordsListShowsTheUsersOrders() {
        ServerState.paidOrder(TestBackend.get(), SignIn.as("13900000811").getUid());
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        click(activity.findViewById(R.id.recharge_tv_record));
        // Runs the main looper so the record fragment is added before findFragment looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView records = activity.findFragment(PayRecordFragment.class).getView().findViewById(R.id.pay_record_rv);
        TestBackend.await(() -> records.getAdapter().getItemCount() > 0);
        // Lets 100 ms of looper time pass so the rows are bound before they are read by child
        // index.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("月度会员", ((TextView) records.getChildAt(0).findViewById(R.id.item_pay_record_tv_vip)).getText().toString());
        assertEquals("已支付", ((TextView) records.getChildAt(0).findViewById(R.id.item_pay_record_tv_status)).getText().toString());
    }
}
