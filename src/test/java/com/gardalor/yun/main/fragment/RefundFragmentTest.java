/*
 * Walks one refund through the mine tab. A paid order is seeded for a new user, and the refund
 * list opens empty. The apply form is filled and submitted, and the list then shows one refund
 * with the amount and reason typed in. MineTab.signIn keeps the signed-in user in MineTab.user,
 * whose uid seeds the order.
 */
package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.ServerState;
import com.gardalor.yun.main.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefundFragmentTest {

    @Test
    public void aRefundApplicationReachesTheBackendAndShowsInTheRefundList() throws InterruptedException {
        MineTab.signIn("13800000005");
        ServerState.paidOrder(TestBackend.get(), MineTab.user.getUid());
        MainPageActivity main = MineTab.open();
        MineTab.tap(main, R.id.mine_ll_i);
        final View refunds = Feeds.find(main, RefundFragment.class).getView();
        // The empty placeholder appears once the first, empty list answer is in.
        TestBackend.await(() -> refunds.findViewById(R.id.refund_refund_ll_none).getVisibility() == View.VISIBLE);

        // BaseActivity.add drops a screen added within 500 ms (wall clock) of the previous one.
        Thread.sleep(600);
        MineTab.tap(main, R.id.refund_tv_refund);
        View form = Feeds.find(main, ApplyReboundFragment.class).getView();
        ((EditText) form.findViewById(R.id.apply_rebound_et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.apply_rebound_et_mobile)).setText("13800000005");
        ((EditText) form.findViewById(R.id.apply_rebound_et_account)).setText("wangwu@example.com");
        ((EditText) form.findViewById(R.id.apply_rebound_et_amount)).setText("10");
        ((EditText) form.findViewById(R.id.apply_rebound_et_reason)).setText("误购");
        // performClick runs the submit listener directly; the list reload is awaited below.
        form.findViewById(R.id.apply_rebound_tv_submit).performClick();

        final RecyclerView list = refunds.findViewById(R.id.refund_refund_rv);
        // One row, the refund just filed.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // Runs the looper so the rows are laid out and getChildAt(0) exists.
        MineTab.idle();
        assertEquals("10", ((TextView) list.getChildAt(0).findViewById(R.id.item_pay_refund_tv_money)).getText().toString());
        assertEquals("误购", ((TextView) list.getChildAt(0).findViewById(R.id.item_pay_refund_tv_reason)).getText().toString());
    }
}
