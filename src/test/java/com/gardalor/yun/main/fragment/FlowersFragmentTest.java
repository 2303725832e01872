/*
 * Tests the flower screens: a new user's flower records, the top ranking, and the flower market.
 * The records list must hold exactly one signup gift row. The ranking fragment is added to the
 * main page directly through activity.add. One test feeds the ranking a two-user answer to check
 * that the third place is cleared. The exchange test reads the user's flower balance from the
 * backend before exchanging and expects it to fall by 50.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.main.fragment.MineTab.idle;
import static com.gardalor.yun.main.fragment.MineTab.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.entity.FlowerTopBean;
import com.gardalor.yun.main.MainPageActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlowersFragmentTest {

    @Test
    public void flowerRecordsListTheSignupGift() {
        MainPageActivity activity = MineTab.open("13900000031");
        tap(activity, R.id.mine_ll_c);
        RecyclerView records = Feeds.find(activity, FlowersRecordFragment.class).getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> records.getAdapter().getItemCount() > 0);
        idle();
        // The test waits for a non-empty list and idles before asserting, so the exact count of
        // one is checked on the settled adapter.
        assertEquals(1, records.getAdapter().getItemCount());
        TextView title = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_title);
        assertEquals("注册赠送", title.getText().toString());
    }

    @Test
    public void aRankingOfTwoFillsTheirPlacesAndLeavesTheThirdEmpty() {
        MainPageActivity activity = MineTab.open("13800000003");
        FlowerTopFragment ranking = FlowerTopFragment.newInstance();
        activity.add(ranking, null);
        idle();
        TextView third = activity.findViewById(R.id.tv_top_third);
        // The backend ranking fills the third place first, so clearing it with a two-user answer
        // can be observed.
        TestBackend.await(() -> third.getText().length() > 0);
        // What the presenter hands on for an answer of two users.
        ranking.updateFlowerTop(new Gson().fromJson("{\"list\":[{\"uid\":\"1\",\"name\":\"甲\"},{\"uid\":\"2\",\"name\":\"乙\"}]}",
                FlowerTopBean.DataBean.class));
        assertEquals("乙", ((TextView) activity.findViewById(R.id.tv_top_second)).getText().toString());
        // With only two users, the third place must become empty text instead of keeping the
        // earlier name.
        assertEquals("", third.getText().toString());
    }

    /** Nothing in the app opens the ranking; it is added on the main page as its siblings are. */
    @Test
    public void rankingListsUsersAndTheMarketExchangesFlowers() {
        MainPageActivity activity = MineTab.open("13800000002");
        activity.add(FlowerTopFragment.newInstance(), null);
        idle();
        TextView first = activity.findViewById(R.id.tv_top_first);
        TestBackend.await(() -> first.getText().length() > 0);
        assertEquals("喵星人", first.getText().toString());
        assertTrue(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);

        // The backend keeps the balance as a string, which is parsed here so the expected balance
        // can be computed.
        int flowers = Integer.parseInt((String) TestBackend.get().user(MineTab.user.getUid()).get("flower"));
        RecyclerView market = activity.findViewById(R.id.market_recycleView);
        TestBackend.await(() -> market.getAdapter().getItemCount() > 0);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000002");
        tap(activity, R.id.btn_exchange);
        TestBackend.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored balance must drop by 50, and it is compared as a string.
        assertEquals(String.valueOf(flowers - 50), TestBackend.get().user(MineTab.user.getUid()).get("flower"));
    }
}
