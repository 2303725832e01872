/*
 * Runs the search screen: an input field above a frame that holds one of three child fragments,
 * namely saved keywords, time suggestions and results. Typing non-empty text shows
 * SearchTimeFragment with the trimmed text, while the keyboard's search action or a tapped keyword
 * calls search, which shows SearchResFragment and saves the keyword through the presenter. The
 * back icon returns to the history view and the cancel text leaves the screen, and these two
 * controls swap visibility as the view changes. Child fragments are created on first use and then
 * reused.
 */
package com.gardalor.yun.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.presenter.SearchKeyPresenter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.SearchKey;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

public class SearchIndexFragment extends BaseFragment implements SearchContract.SearchKeyView, OnFragmentInteractionListener {
    @BindView(R.id.search_index_tv_cancel)
    TextView searchIndexTvCancel;
    @BindView(R.id.search_index_fl)
    FrameLayout searchIndexFl;
    @BindView(R.id.search_index_et_search)
    EditText searchIndexEtSearch;
    @BindView(R.id.search_index_iv_back)
    ImageView searchIndexIvBack;
    /**
     * Created lazily and kept, so switching back and forth reuses one instance of each child.
     */
    private SearchHistoryFragment historyFragment;
    private SearchTimeFragment timeFragment;
    private SearchResFragment resFragment;
    /**
     * Records which child was last placed into the frame.
     */
    private BaseFragment currentFragment;
    private SearchContract.SearchKeyPresenter presenter;

    public static SearchIndexFragment newInstance() {
        Bundle b = new Bundle();
        SearchIndexFragment fragment = new SearchIndexFragment();
        // The presenter is built with this fragment as its view, so saving a keyword reports
        // through insertSuccess or insertError.
        SearchKeyPresenter keyPresenter = new SearchKeyPresenter(fragment, RepositoryFactory.getSquareUserRepository());
        fragment.setPresenter(keyPresenter);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_index;
    }

    @Override
    public void initParam() {
        if (presenter == null) {
            setPresenter(new SearchKeyPresenter(this, RepositoryFactory.getSquareUserRepository()));
        }
        searchIndexEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is acted on; the text is trimmed before
                // searching, e.g. "  rice " searches for "rice".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The field is rejected when it is empty or holds only whitespace.
                    if(searchIndexEtSearch.getText().toString().trim().isEmpty()){ return false; }
                    search(searchIndexEtSearch.getText().toString().trim());
                    hideKeyboard();
                }
                // Returning false lets the editor go on with its default handling of the action.
                return false;
            }
        });
        // The screen opens on the history view.
        showHistory();
    }

    @Override
    public void insertError(String msg) {
        AppUtils.showMessage(msg);
    }

    /**
     * A successful save needs no visible change.
     */
    @Override
    public void insertSuccess() {

    }

    void showHistory(){
        if(historyFragment == null){
            historyFragment = SearchHistoryFragment.newInstance(this);
        }
        // The history fragment gets this fragment as its listener, so a tapped keyword comes back
        // through onFragmentInteraction.
        replaceChildFragment(R.id.search_index_fl, historyFragment, false, null);
        searchIndexIvBack.setVisibility(View.GONE);
        searchIndexTvCancel.setVisibility(View.VISIBLE);
        currentFragment = historyFragment;
    }

    void showTimeSuggestions(String keyword){
        if(timeFragment == null){
            timeFragment = SearchTimeFragment.newInstance();
        }
        replaceChildFragment(R.id.search_index_fl, timeFragment, false, null);
        currentFragment = timeFragment;
        // The keyword is passed after the replace call, so the existing suggestion fragment
        // updates its content for the new text.
        timeFragment.refresh(keyword);
    }

    @OnTextChanged(value = R.id.search_index_et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChanged(Editable s) {
        // An empty field returns early and leaves the current child in place, so clearing the text
        // does not switch back to history; text of only spaces is not empty and passes an empty
        // trimmed string on.
        if(s.toString().isEmpty()) return;
        showTimeSuggestions(s.toString().trim());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base teardown runs.
        hideKeyboard();
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        switch (type){
            case "hisTag":
                // A "hisTag" interaction searches for the keyword found under "value".
                search(bundle.getString("value"));
                break;
        }
    }

    @OnClick({R.id.search_index_tv_cancel, R.id.search_index_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_index_tv_cancel:
                activity.onBackPressed();
                break;
            case R.id.search_index_iv_back:
                // The back icon returns to the history view, which also swaps the back icon for
                // cancel.
                showHistory();
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull SearchContract.SearchKeyPresenter presenter) {
        this.presenter = presenter;
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard using the decor view's window token; any exception is printed
                // rather than thrown.
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void search(String keyword) {
        if(resFragment == null){
            // The first search passes the keyword to newInstance; later searches reuse the same
            // fragment and give it the new keyword through refresh.
            resFragment = SearchResFragment.newInstance(keyword);
        }else{
            resFragment.refresh(keyword);
        }
        // Showing results hides cancel and shows back, the reverse of showHistory.
        replaceChildFragment(R.id.search_index_fl, resFragment, false, null);
        searchIndexIvBack.setVisibility(View.VISIBLE);
        searchIndexTvCancel.setVisibility(View.GONE);
        currentFragment = resFragment;
        SearchKey key = new SearchKey();
        key.setKeyword(keyword);
        // Every search is stored as a SearchKey, whether it came from the keyboard or from a
        // tapped keyword.
        presenter.saveSearchKey(key);
    }
}
