/*
 * Opens an author's page on the main activity and checks two behaviours of its work list. Leaving
 * a full-screen video with back removes the full-screen player but keeps the author's page. A post
 * without pictures hides the picture grid even in a row view that was bound before to a post with
 * pictures. openWorks adds the page and waits until the list holds a header row plus the expected
 * number of works.
 */
package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.ServerState;
import com.gardalor.yun.main.MainPageActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDetailFragmentTest {

    /** The author's page as an avatar tap adds it on the main page; its list under the header row. */
    private static RecyclerView openWorks(MainPageActivity activity, String uid, int works) {
        // The page is added as a fragment on the given activity, as an avatar tap does, then
        // looked up once the main looper idles.
        activity.add(UserDetailFragment.newInstance(uid), null);
        Feeds.idle();
        RecyclerView list = Feeds.find(activity, UserDetailFragment.class).getView().findViewById(R.id.user_detail_rv);
        // The count includes the header row at position 0, so two works mean three items.
        TestBackend.await(() -> list.getAdapter().getItemCount() == works + 1);
        return list;
    }

    @Test
    public void backFromAFullScreenVideoStaysOnTheAuthorsPage() {
        Feeds.reset();
        MainPageActivity activity = Feeds.openMain();
        RecyclerView list = openWorks(activity, "10001", 2);
        // The order of the author's two works is not fixed, so the test picks whichever of rows 1
        // and 2 holds the video player.
        int video = Feeds.row(list, 1).findViewById(R.id.item_sq_article_sgv) != null ? 1 : 2;
        GSYBaseVideoPlayer player = Feeds.row(list, video).findViewById(R.id.item_sq_article_sgv);
        // startWindowFullscreen returns the separate full-screen player whose attachment is
        // checked after back.
        GSYBaseVideoPlayer full = player.startWindowFullscreen(activity, true, true);
        Feeds.idle();

        activity.onBackPressed();
        Feeds.idle();
        // A null parent shows that back detached the full-screen player. Looking the fragment up
        // again checks that back did not also pop the author's page.
        assertNull(full.getParent());
        Feeds.find(activity, UserDetailFragment.class);
    }

    @Test
    public void aPostWithoutPicturesShowsNoGridInARecycledRow() {
        MineTab.signIn("13900000501");
        MyFiles.work("有图", "/media/cover2.png", true);
        // One work keeps its cover, and the other is marked on the server as having no pictures.
        ServerState.noPictures(TestBackend.get(), MyFiles.work("无图", "/media/cover3.png", true));
        MainPageActivity activity = Feeds.openMain();
        RecyclerView list = openWorks(activity, MineTab.user.getUid(), 2);
        // The row with pictures, scrolled away, bound to the one without.
        int pictures = Feeds.row(list, 1).findViewById(R.id.item_sq_article_ng_pic).getVisibility() == View.VISIBLE ? 1 : 2;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pictures);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(holder, 3 - pictures);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.item_sq_article_ng_pic).getVisibility());
    }
}
