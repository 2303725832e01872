/*
 * Checks the recommend grid of the main screen and the once-a-day youth prompt. The grid mixes
 * section headers and works in one adapter list, so index 0 is the first section's header and
 * index 1 its newest work. Tapping a work starts VideoInfoListActivity with the work's id in the
 * extra wid. Feeds.reset runs before each test.
 */
package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.entity.RecommendDTO;
import com.gardalor.yun.data.entity.RecommendItemDTO;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @Before
    public void setUp() {
        Feeds.reset();
    }

    @Test
    public void recommendGridShowsTheBackendWorksAndATapOpensTheirPlayers() {
        MainPageActivity activity = Feeds.openMain();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // Waits for the first backend answer to fill the adapter.
        TestBackend.await(() -> adapter.getData().size() > 0);

        // Label sections with their works: the header of "风景", then its newest work.
        RecommendDTO head = (RecommendDTO) adapter.getData().get(0);
        // A work item wraps its RecommendItemDTO, which getObject returns.
        RecommendItemDTO first = (RecommendItemDTO) ((RecommendDTO) adapter.getData().get(1)).getObject();
        assertTrue(head.isHeader());
        assertEquals("风景", head.getName());
        assertEquals("城市夜景", first.getName());

        // Taps item_img on adapter row 1, the first work.
        Feeds.tap(grid, 1, R.id.item_img);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoInfoListActivity.class.getName(), next.getComponent().getClassName());
        // The work id travels in the intent as the string extra wid.
        assertEquals(first.getId(), next.getStringExtra("wid"));
    }

    @Test
    public void youthPromptShowsOnceADay() {
        Feeds.openMain();
        // The prompt is the latest dialog after the main screen opens.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // ll_dialog_in marks the layout of the youth dialog.
        assertTrue(prompt.findViewById(R.id.ll_dialog_in) != null);
        // Cancelling is the showing that the second launch below must remember.
        Feeds.click(prompt.findViewById(R.id.tv_dialog_cancel));

        // Clears the dialog record so only dialogs of the second launch count.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainPageActivity.class).setup();
        Feeds.idle();
        // A second main screen on the same day shows no prompt.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
