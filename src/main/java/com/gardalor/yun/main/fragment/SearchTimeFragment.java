/*
 * Lists results for a keyword as rows in a RecyclerView. refresh(keyword) asks the presenter for
 * results. showSearchTimes copies them into the list the adapter shares and redraws it, while
 * getSearchTimeError only shows the message. initParam makes no request, so the list stays empty
 * until refresh is called.
 */
package com.gardalor.yun.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.SearchTime;
import com.gardalor.yun.main.adapter.SearchTimeAdapter;
import com.gardalor.yun.presenter.SearchTimePresenter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;

public class SearchTimeFragment extends BaseFragment implements SearchContract.SearchTimeView {
    @BindView(R.id.search_time_rv)
    RecyclerView searchTimeRv;
    private SearchContract.SearchTimePresenter presenter;
    /**
     * A single list owned by the fragment and handed to the adapter. It is only cleared and
     * refilled, so the adapter never needs a new list.
     */
    private List<SearchTime> timeItems = new ArrayList<>();
    private SearchTimeAdapter adapter;

    public static SearchTimeFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchTimeFragment fragment = new SearchTimeFragment();
        // The presenter is set here. A fragment recreated through the no-arg constructor gets one
        // in initParam instead.
        fragment.setPresenter(new SearchTimePresenter(fragment, RepositoryFactory.getSquareUserRepository()));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(@NonNull SearchContract.SearchTimePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_time;
    }

    @Override
    public void showSearchTimes(List<SearchTime> times) {
        // Replaces the whole list on each result. times must not be null, because addAll would
        // throw. Results that arrive before initParam are shown by the adapter it creates.
        timeItems.clear();
        timeItems.addAll(times);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSearchTimeError(String msg) {
        AppUtils.showMessage(msg);
    }

    @Override
    public void initParam() {
        if (presenter == null) {
            setPresenter(new SearchTimePresenter(this, RepositoryFactory.getSquareUserRepository()));
        }
        adapter = new SearchTimeAdapter(activity, R.layout.item_search_time, timeItems);
        searchTimeRv.setLayoutManager(new LinearLayoutManager(activity));
        searchTimeRv.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Calls made before a presenter exists are dropped. Any keyword, including an empty one, is
     * passed on unchanged.
     */
    public void refresh(String keyword) {
        if (presenter != null) {
            presenter.loadSearchTimes(keyword);
        }
    }
}
