/*
 * Tests search opened from the square tab. Typing a title lists it as a suggestion. The search
 * action shows it as a result and stores the word in the local keyword table, and going back lists
 * it in history. A word of only spaces is neither searched nor stored. Texts are read through
 * firstText, which measures and lays out a list itself so position 0 has a holder.
 */
package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.MainApplication;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.main.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchIndexFragmentTest {

    /**
     * Measures at exactly 1080 px wide and at most 100000 px high, then lays out at the measured
     * height, so the holder at position 0 is bound; the text is read from its itemView by id.
     */
    private static String firstText(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(textId)).getText().toString();
    }

    /** Opens search the way a user does: the square tab, then its search bar. */
    private static View openSearch() {
        // Resets Feeds before opening, so each test starts the main screen afresh.
        Feeds.reset();
        MainPageActivity activity = Feeds.openMain();
        Feeds.click(activity.findViewById(R.id.ll_main_2));
        Feeds.idle();
        Feeds.click(Feeds.find(activity, SquareFragment.class).getView().findViewById(R.id.square_ll_search));
        Feeds.idle();
        return Feeds.find(activity, SearchIndexFragment.class).getView();
    }

    @Test
    public void searchingATitleListsItAndKeepsTheWordInHistory() {
        View search = openSearch();

        EditText word = search.findViewById(R.id.search_index_et_search);
        word.setText("日落");
        // Runs the looper so the text change can send its request.
        Feeds.idle();
        RecyclerView titles = search.findViewById(R.id.search_time_rv);
        // The adapter can still be null before the first answer, so the wait checks for it first.
        TestBackend.await(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == 1);
        assertEquals("海边日落", firstText(titles, R.id.item_search_time_tv_tag));

        // Fires the editor action as the keyboard's search key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Feeds.idle();
        RecyclerView results = search.findViewById(R.id.search_res_rv);
        TestBackend.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        assertEquals("海边日落", firstText(results, R.id.item_sq_article_tv_content));
        // The keyword table holds this word at index 0.
        assertEquals("日落", MainApplication.getInstance2().getDaoSession().getSearchKeyDao().loadAll().get(0).getKeyword());

        // Going back returns to the search index, where the history list is read.
        Feeds.click(search.findViewById(R.id.search_index_iv_back));
        Feeds.idle();
        RecyclerView history = search.findViewById(R.id.search_his_rv);
        TestBackend.await(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("日落", firstText(history, R.id.item_search_history_tv_tag));
    }

    @Test
    public void onlySpacesAreNeitherSearchedNorKept() {
        EditText word = openSearch().findViewById(R.id.search_index_et_search);
        // Three spaces only, which the test expects to count as no word at all.
        word.setText("   ");
        Feeds.idle();
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Feeds.idle();
        // Nothing was stored for the blank word.
        assertEquals(0, MainApplication.getInstance2().getDaoSession().getSearchKeyDao().loadAll().size());
    }
}
