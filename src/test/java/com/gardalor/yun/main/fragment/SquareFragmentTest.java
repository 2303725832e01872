package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.main.MainPageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {

    @Test
    public void theSquareListsPostsPageByPageUnderTheSearchHints() {
        Feeds.reset();
        MainPageActivity activity = Feeds.openMain();
        Feeds.click(activity.findViewById(R.id.ll_main_2));
        Feeds.idle();
        View tab = Feeds.find(activity, SquareFragment.class).getView();
        RecyclerView posts = tab.findViewById(R.id.home_square_rv);
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 10);
        // The rotating hints are the backend's default search words.
        assertEquals(4, ((ViewGroup) tab.findViewById(R.id.square_umr_search)).getChildCount());

        SmartRefreshLayout refresh = tab.findViewById(R.id.square_index_srl);
        refresh.autoLoadMore();
        Feeds.idle();
        TestBackend.await(() -> refresh.getState() == RefreshState.None);
        assertEquals(10, posts.getAdapter().getItemCount());
    }
}
