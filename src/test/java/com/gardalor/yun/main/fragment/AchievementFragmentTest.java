/*
 * Tests claiming and wearing an achievement title. claimPopularStar opens the achievements screen
 * from the mine tab, claims the title at adapter position 2, and returns the dialog shown after
 * the claim. Confirming that dialog must set the user's title on the backend. Cancelling it leaves
 * the title claimed but unworn, so it can then be worn from the my-titles list.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.main.fragment.MineTab.idle;
import static com.gardalor.yun.main.fragment.MineTab.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.main.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AchievementFragmentTest {

    /** The "popular star" title (hot of 1000 reached) is the second title row, under its header. */
    private static final int POPULAR_STAR_ROW = 2;

    /**
     * The test waits until the list holds more than POPULAR_STAR_ROW items, then idles so the row
     * is laid out and has a view holder. The method is called again after the claim to get the row
     * as it is bound afresh.
     */
    private static TextView claimButton(MainPageActivity activity) {
        RecyclerView list = Feeds.find(activity, AchievementFragment.class).getView().findViewById(R.id.recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() > POPULAR_STAR_ROW);
        idle();
        return list.findViewHolderForAdapterPosition(POPULAR_STAR_ROW).itemView.findViewById(R.id.tv_item_title_type);
    }

    private static Dialog claimPopularStar(MainPageActivity activity) {
        tap(activity, R.id.mine_ll_j);
        TextView claim = claimButton(activity);
        // The button shows the claim text before the tap, and after the success toast and an idle
        // it must show the claimed text, so the row is updated from the answer.
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        TestBackend.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals("已领取", claimButton(activity).getText().toString());
        // The wear dialog is taken as the latest dialog once the claim has succeeded.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aReachedTitleIsClaimedAndWorn() {
        MainPageActivity activity = MineTab.open("13800000003");
        Dialog wear = claimPopularStar(activity);
        wear.findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(() -> "佩戴成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming must store the title in the backend record of this test's user.
        assertEquals("人气之星", TestBackend.get().user(MineTab.user.getUid()).get("my_achievement_title"));
    }

    @Test
    public void myTitlesListsTheClaimedTitleToWear() {
        MainPageActivity activity = MineTab.open("13800000001");
        // Cancelling leaves exactly one claimed title, the one the my-titles list must offer.
        claimPopularStar(activity).findViewById(R.id.tv_cancel).performClick();
        tap(activity, R.id.tv_my_title);
        RecyclerView titles = Feeds.find(activity, MyTitleFragment.class).getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> titles.getAdapter().getItemCount() == 1);
        idle();
        View row = titles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("人气之星", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        // Tapping the row's status wears the title from this list, as the toast naming it
        // confirms.
        row.findViewById(R.id.tv_item_status).performClick();
        TestBackend.await(() -> "佩戴人气之星成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
