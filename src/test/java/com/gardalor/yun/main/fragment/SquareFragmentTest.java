/*
 * Opens the square tab and follows its post list through its pages. The first page shows ten posts
 * under four rotating search hints. A swipe-up at the end loads the last page, which the classic
 * footer confirms with its no-more text. A pull-down refresh then brings the fragment's pageIndex
 * back to 1 and the list back to ten posts.
 */
package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        SquareFragment square = Feeds.find(activity, SquareFragment.class);
        View tab = square.getView();
        RecyclerView posts = tab.findViewById(R.id.home_square_rv);
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 10);
        // The rotating hints are the backend's default search words.
        assertEquals(4, ((ViewGroup) tab.findViewById(R.id.square_umr_search)).getChildCount());

        // A flick at the end loads page 2, the last one, as the footer says; a later pull-down
        // loads page 1 again.
        SmartRefreshLayout refresh = tab.findViewById(R.id.square_index_srl);
        // The footer title is compared with the footer library's own "nothing" string, so the test
        // does not depend on that string's wording.
        TextView footer = refresh.findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        String nothing = activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        // Scrolling to the last row first makes the swipe-up reach the end of the list, so it
        // triggers load-more instead of only scrolling.
        posts.scrollToPosition(9);
        Feeds.idle();
        Feeds.swipeUp(refresh);
        TestBackend.await(() -> nothing.equals(footer.getText().toString()));
        refresh.autoRefresh();
        // The test waits for the page index to be back at 1 and the refresh state to leave
        // Refreshing. The idle after it lets the header settle to None.
        TestBackend.await(() -> square.pageIndex == 1 && refresh.getState() != RefreshState.Refreshing);
        Feeds.idle();
        assertEquals(RefreshState.None, refresh.getState());
        // Ten rows after the refresh means page 1 replaced the two pages shown before, rather than
        // being added to them.
        assertEquals(10, posts.getAdapter().getItemCount());
    }
}
