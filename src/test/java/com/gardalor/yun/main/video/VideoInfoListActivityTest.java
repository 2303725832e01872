/*
 * Tests the video player list screen opened for a work. It covers playback and look counting,
 * load-more paging, a non-member trial ending in the member offer, swiping to the next work,
 * sending flowers, a complaint dialog and the author's page. Every test starts from Feeds.reset.
 * open builds the activity with a "wid" extra, waits for the first rows and sets the activity,
 * list and adapter fields the tests then use. The tests that play video first register the clip's
 * URL with ShadowMediaPlayer as 10000 ms long, so the shadow player has media info for it.
 */
package com.gardalor.yun.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.ServerState;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.activity.RechargeActivity;
import com.gardalor.yun.main.fragment.ShortVideoFragment;
import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.Toasts;
import com.gardalor.yun.data.entity.UserInfo;
import com.gardalor.yun.data.entity.VideoInfoListDTO;
import com.gardalor.yun.data.entity.VideoMultiListDTO;
import com.gardalor.yun.main.fragment.UserDetailFragment;
import com.gardalor.yun.main.view.AiNormalGSYVideoPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoInfoListActivityTest {

    private VideoInfoListActivity activity;
    private RecyclerView list;
    private BaseQuickAdapter<?, ?> adapter;

    @Before
    public void setUp() {
        Feeds.reset();
    }

    private void open(String wid) {
        activity = Robolectric.buildActivity(VideoInfoListActivity.class,
                new Intent().putExtra("wid", wid)).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestBackend.await(() -> adapter.getData().size() > 0);
    }

    /**
     * Unwraps a row to the work id of its inner ListBean; any other row type would throw
     * ClassCastException.
     */
    private static String worksId(Object row) {
        return ((VideoInfoListDTO.DataBean.ListBean) ((VideoMultiListDTO) row).getObject()).getWorks().getId();
    }

    /**
     * Searches the backend's works index by title and reads the looks count of the first hit, so
     * the title must match that work first.
     */
    private static int looks(String title) {
        return Feeds.backend("/works/index", "word", title).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("looks").getAsInt();
    }

    @Test
    public void theWorkPlaysFirstCountsALookAndMorePagesFollow() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestBackend.get().baseUrl() + "/media/clip.mp4"),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        int looksBefore = looks("海边日落");
        open("1");
        // Five rows on the first page, with the requested work 1 at the top.
        assertEquals(5, adapter.getData().size());
        assertEquals("1", worksId(adapter.getData().get(0)));
        AiNormalGSYVideoPlayer player = (AiNormalGSYVideoPlayer) adapter.getViewByPosition(0, R.id.video_play_ngv);
        // One second on the main looper gives the first row's player time to prepare and start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The look is counted by a backend request, so the test waits for the count to rise by
        // exactly 1 from the value read before opening.
        TestBackend.await(() -> looks("海边日落") == looksBefore + 1);

        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefresh);
        refresh.autoLoadMore();
        // Load-more adds one more work, bringing the list from 5 to 6.
        TestBackend.await(() -> adapter.getData().size() == 6);
    }

    @Test
    public void aNonMembersTrialEndsInTheMemberOffer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestBackend.get().baseUrl() + "/media/clip.mp4"),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        UserInfo user = SignIn.as("13900000803");
        MainPageActivity main = Feeds.openMain();
        Feeds.click(main.findViewById(R.id.ll_main_1));
        Feeds.idle();
        RecyclerView videos = Feeds.find(main, ShortVideoFragment.class).getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> videos.getAdapter().getItemCount() > 0);
        Feeds.tap(videos, 0, 0);
        // The player screen is built from the intent the short-video tap recorded, as a user would
        // reach it.
        activity = Robolectric.buildActivity(VideoInfoListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        TestBackend.await(() -> adapter.getData().size() > 0);

        // The 10 s video's 5 s trial ends in the member offer with the work's notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("试看结束，开通会员观看完整视频", ((TextView) offer.findViewById(R.id.order_vip_tv_notice)).getText().toString());
        Feeds.click(offer.findViewById(R.id.order_vip_tv_order));
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SPUtils.getInstance().getInt("LAST_LOOK"));
        // The view record reaches the server asynchronously. Fields are compared through
        // String.valueOf, so a number or a string both match "1".
        TestBackend.await(() -> ServerState.views(TestBackend.get()).stream().anyMatch(v -> user.getUid().equals(v.get("uid"))
                && "1".equals(String.valueOf(v.get("works_id"))) && "1".equals(String.valueOf(v.get("is_preview")))));
    }

    @Test
    public void swipingToTheNextWorkStartsItsPlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestBackend.get().baseUrl() + "/media/clip.mp4"),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        open("1");
        // The swipe on the refresh layout pages to the next work, whose player at position 1 must
        // already be playing.
        Feeds.swipeUp(activity.findViewById(R.id.smartRefresh));
        AiNormalGSYVideoPlayer next = (AiNormalGSYVideoPlayer) adapter.getViewByPosition(1, R.id.video_play_ngv);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, next.getCurrentState());
    }

    @Test
    public void sendingFlowersTakesThemFromTheSender() {
        UserInfo user = SignIn.as("13900000801");
        open("3");
        Feeds.tap(list, 0, R.id.btn_send);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Feeds.click(dialog.findViewById(R.id.ll_send1));
        Feeds.click(dialog.findViewById(R.id.btn_send));
        // The flower request is asynchronous, so the test waits for the success toast before
        // reading the sender's balance from the backend.
        TestBackend.await(() -> "送花成功".equals(Toasts.latest()));
        // A new user starts with 10 flowers.
        assertEquals("9", TestBackend.get().user(user.getUid()).get("flower"));
    }

    @Test
    public void aComplaintNeedsAReason() {
        SignIn.as("13900000802");
        open("3");
        Feeds.tap(list, 0, R.id.video_play_iv_feed);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Feeds.click(dialog.findViewById(R.id.user_opinion_tv_sure));
        // Confirming with no reason selected produces the toast at once, with no await, because no
        // request is made.
        assertEquals("请至少选择一项", Toasts.latest());

        // Choosing the first reason then lets the complaint go through, after which the dialog is
        // dismissed.
        Feeds.tap(dialog.findViewById(R.id.user_opinion_rv_op), 0, 0);
        Feeds.click(dialog.findViewById(R.id.user_opinion_tv_sure));
        TestBackend.await(() -> "举报成功，我们会尽快处理".equals(Toasts.latest()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAuthorsPageListsTheirWorks() {
        open("1");
        // Tapping the author's picture area adds the author's page to this same activity, where
        // Feeds.find locates it.
        Feeds.tap(list, 0, R.id.video_play_rel_pic);
        Feeds.idle();
        UserDetailFragment page = Feeds.find(activity, UserDetailFragment.class);
        RecyclerView works = page.getView().findViewById(R.id.user_detail_rv);
        // The header row, then the author's two works.
        TestBackend.await(() -> works.getAdapter().getItemCount() == 3);
        assertEquals("晨光", ((TextView) page.getView().findViewById(R.id.user_detail_tv_name_s)).getText().toString());
    }
}
