/*
 * Opens the picture viewer the way a user does: main page, square tab, then a tap on a picture in
 * the first post with a picture grid. Two behaviours are checked. A non-member who moves past the
 * last free picture is offered membership. A long press saves the current picture to a share
 * folder under public Pictures and shows a toast. Each test begins with Feeds.reset, so no user is
 * stored and settings are empty.
 */
package com.gardalor.yun.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.Toasts;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.adapter.ImagePreviewAdapter;
import com.gardalor.yun.main.fragment.SquareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void theLastPictureOfANonMembersFeedRowShowsThenTheMemberOffer() {
        Feeds.reset();
        // The row shows the two free pictures of the work's three; the viewer opens on the second.
        ImagePreviewActivity activity = openFromSquare(-1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Waits for the viewer's reply to fill the pager with exactly the two free pictures.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        Feeds.idle();
        assertEquals("城市夜景", ((TextView) activity.findViewById(R.id.pic_play_tv_title)).getText().toString());
        // Passing -1 tapped the grid's last child, the second of two, so the pager must open at
        // index 1.
        assertEquals(1, pager.getCurrentItem());

        // Moving on from the last free picture brings up the offer as the newest dialog.
        Feeds.click(activity.findViewById(R.id.pic_play_iv_arrow));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("开通会员查看全部图片", ((TextView) offer.findViewById(R.id.order_vip_tv_notice)).getText().toString());
        Feeds.click(offer.findViewById(R.id.order_vip_tv_order));
        // Only checks that the order button started some activity, not which one.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the viewer the way a user does: on the square tab, a tap on a picture of the first picture row. */
    static ImagePreviewActivity openFromSquare(int picture) {
        MainPageActivity main = Feeds.openMain();
        Feeds.click(main.findViewById(R.id.ll_main_2));
        Feeds.idle();
        RecyclerView posts = Feeds.find(main, SquareFragment.class).getView().findViewById(R.id.home_square_rv);
        // Waits until the feed reply has put at least one post in the list.
        TestBackend.await(() -> posts.getAdapter().getItemCount() > 0);
        // Rows with no grid or an empty grid are skipped; the loop stops at the first row that has
        // pictures.
        for (int i = 0; ; i++) {
            ViewGroup grid = Feeds.row(posts, i).findViewById(R.id.item_sq_article_ng_pic);
            if (grid != null && grid.getChildCount() > 0) {
                // A negative picture selects the grid's last child; otherwise it is used as a
                // child index.
                Feeds.click(grid.getChildAt(picture < 0 ? grid.getChildCount() - 1 : picture));
                break;
            }
        }
        // The viewer is built from the intent the tap recorded, since Robolectric does not start
        // it.
        return Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aLongPressSavesThePicture() {
        Feeds.reset();
        ImagePreviewActivity activity = openFromSquare(0);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        Feeds.idle();
        View photo = ((ImagePreviewAdapter) pager.getAdapter()).getCurrentImageView();
        long t = SystemClock.uptimeMillis();
        // The touch is held for one second of looper time so the long-press timeout fires before
        // the up event.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        File share = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "share");
        // Waits until exactly one file exists in the share folder, the saved picture.
        TestBackend.await(() -> share.list().length == 1);
        assertTrue(Toasts.latest().startsWith("文件已保存至"));
    }
}
