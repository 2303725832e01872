/*
 * With the isYouth preference set, checks that the main page shows the youth fragment with four
 * works, led by work 9. Tapping the first work starts the player with is_youth "1", and that
 * player lists only the four youth videos. The After method removes the preference so later tests
 * in the same process do not start in youth mode.
 */
package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.entity.YouthListDTO;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YouthFragmentTest {

    @After
    public void leaveYouthMode() {
        SPUtils.getInstance().remove("isYouth");
    }

    @Test
    public void youthModeListsOnlyYouthWorksAndPlaysThemInYouthMode() {
        Feeds.reset();
        // Set before the main page opens, because the youth fragment is looked up right after it
        // opens.
        SPUtils.getInstance().put("isYouth", true);
        MainPageActivity activity = Feeds.openMain();
        RecyclerView grid = Feeds.find(activity, YouthFragment.class).getView().findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        TestBackend.await(() -> adapter.getData().size() == 4);
        assertEquals("9", ((YouthListDTO.DataBean.ListBean) adapter.getData().get(0)).getWorks_id());

        Feeds.tap(grid, 0, R.id.item_img);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("is_youth"));
        // Robolectric only records the started intent, so the player activity is built from it by
        // hand to check its list.
        VideoInfoListActivity player = Robolectric.buildActivity(VideoInfoListActivity.class, next).setup().get();
        RecyclerView videos = player.findViewById(R.id.recyclerView);
        // Only the four youth videos, not the six of the normal list.
        TestBackend.await(() -> videos.getAdapter().getItemCount() == 4);
    }
}
