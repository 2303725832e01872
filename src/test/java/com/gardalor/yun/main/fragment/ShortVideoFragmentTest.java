/*
 * Drives the short-video tab of the main page under Robolectric against the test backend, step by
 * step in one test. It checks that the first of four icons starts selected with its single video
 * listed, and that tapping another icon replaces the list with that icon's videos. It then checks
 * that a load-more leaves the list unchanged and the layout idle, and that tapping a video starts
 * the player screen with that video's work id. Each step reads the adapter state the step before
 * it left, so the order matters.
 */
package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.entity.ShortIconDTO;
import com.gardalor.yun.data.entity.ShortVideoListDTO;
import com.gardalor.yun.data.entity.ShortVideoMultiListDTO;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoFragmentTest {

    /**
     * Casts every row to ShortVideoMultiListDTO and its wrapped object to the list DataBean, so
     * any other row type would throw ClassCastException. The assertions compare the list's string
     * form, e.g. "[a, b]".
     */
    private static List<String> titles(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object row : adapter.getData()) {
            out.add(((ShortVideoListDTO.DataBeanX.DataBean) ((ShortVideoMultiListDTO) row).getObject()).getTitle());
        }
        return out;
    }

    @Test
    public void anIconLoadsItsVideosAndTheNextPageAddsNoRepeats() {
        Feeds.reset();
        MainPageActivity activity = Feeds.openMain();
        Feeds.click(activity.findViewById(R.id.ll_main_1));
        Feeds.idle();
        View tab = Feeds.find(activity, ShortVideoFragment.class).getView();
        RecyclerView icons = tab.findViewById(R.id.recyclerView_icon);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> iconAdapter = (BaseQuickAdapter<?, ?>) icons.getAdapter();
        BaseQuickAdapter<?, ?> videos = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Both adapters are filled from backend responses, so the test waits until the four icons
        // and at least one video are present before asserting.
        TestBackend.await(() -> iconAdapter.getData().size() == 4 && videos.getData().size() > 0);
        assertTrue(((ShortIconDTO.DataBean) iconAdapter.getData().get(0)).isSelect());
        assertEquals("[海边日落]", titles(videos).toString());

        // Taps the second icon; the awaited titles show the list was replaced by that icon's two
        // videos, not appended to.
        Feeds.tap(icons, 1, 0);
        TestBackend.await(() -> titles(videos).toString().equals("[小狗冲浪, 橘猫午睡]"));

        SmartRefreshLayout refresh = tab.findViewById(R.id.smartRefresh);
        refresh.autoLoadMore();
        Feeds.idle();
        // After the load-more, the test waits for the Loading state to end. The second idle lets
        // the layout settle to None before the assertions.
        TestBackend.await(() -> refresh.getState() != RefreshState.Loading);
        Feeds.idle();
        assertEquals(RefreshState.None, refresh.getState());
        // The same two titles after load-more is the no-repeats check: nothing from the next page
        // duplicated a listed video.
        assertEquals("[小狗冲浪, 橘猫午睡]", titles(videos).toString());

        Feeds.tap(list, 0, 0);
        // Robolectric records started activities instead of launching them, so the intent is read
        // back to check its target and its "wid" extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoInfoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("wid"));
    }
}
