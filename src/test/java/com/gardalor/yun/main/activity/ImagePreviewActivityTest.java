package com.gardalor.yun.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.entity.ImageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void theFreePicturesShowThenTheMemberOffer() {
        Feeds.reset();
        // As the search titles open an image work: its id only.
        ImageInfo work = new ImageInfo();
        work.setWordId("2");
        ArrayList<ImageInfo> infos = new ArrayList<>();
        infos.add(work);
        Intent intent = new Intent().putExtra(ImagePreviewActivity.IMAGE_INFO, infos).putExtra(ImagePreviewActivity.CURRENT_ITEM, 0);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Two of the work's four pictures are free.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("雪山徒步", ((TextView) activity.findViewById(R.id.pic_play_tv_title)).getText().toString());

        Feeds.click(activity.findViewById(R.id.pic_play_iv_arrow));
        Feeds.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_pager)).getText().toString());

        Feeds.click(activity.findViewById(R.id.pic_play_iv_arrow));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("开通会员查看全部图片", ((TextView) offer.findViewById(R.id.order_vip_tv_notice)).getText().toString());
        Feeds.click(offer.findViewById(R.id.order_vip_tv_order));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
