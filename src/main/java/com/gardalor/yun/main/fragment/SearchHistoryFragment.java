/*
 * Shows search keywords as wrapping tags and reports a tapped tag to the listener given to
 * newInstance, as a bundle with type "hisTag" and the keyword under "value". initParam sets up the
 * flex layout and adapter and asks the presenter for the saved keys; the presenter then calls back
 * through showSearchKeys, showSquareSearch or the error methods. Each callback replaces the shared
 * `keywords` list in place and refreshes the adapter, and an empty key list or a failure hides the
 * delete icon and requests articles through loadSquareArticle.
 */
package com.gardalor.yun.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.presenter.SearchKeyPresenter2;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SearchKey;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

public class SearchHistoryFragment extends BaseFragment implements SearchContract.SquareSearchView {
    @BindView(R.id.search_his_rv)
    RecyclerView searchHisRv;
    @BindView(R.id.search_his_iv_del)
    ImageView searchHisIvDel;
    /**
     * The adapter renders each string in `keywords` into a tag layout; its positions match the
     * list indexes because it is given the same list.
     */
    private CommonAdapter<String> adapter;
    private SearchContract.SquarePresenter presenter;
    private List<String> keywords = new ArrayList<>();

    public static SearchHistoryFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle b = new Bundle();
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        // Sets the listener field inherited from BaseFragment, which the item click handler uses
        // to pass a tapped keyword upward.
        fragment.listener = listener;
        fragment.setPresenter(new SearchKeyPresenter2(fragment, RepositoryFactory.getSquareUserRepository()));
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void getSquareSearchError(String msg) {
        AppUtils.showMessage(msg);
    }

    @Override
    public void initParam() {
        if (presenter == null) {
            setPresenter(new SearchKeyPresenter2(this, RepositoryFactory.getSquareUserRepository()));
        }
        // Row direction with wrapping lets tags flow left to right and start a new line when a row
        // is full.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        searchHisRv.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<String>(activity, R.layout.item_his_key, keywords) {
            @Override
            public void convert(mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder holder, String item, int position) {
                holder.setText(R.id.item_search_history_tv_tag, item);
            }
        };
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int p) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "hisTag");
                // The click position indexes straight into `keywords`, which is the list the
                // adapter shows.
                bundle.putString("value", keywords.get(p));
                if (listener != null) {
                    listener.onFragmentInteraction(bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int p) {
                // Returning false leaves long presses unconsumed, so they trigger nothing here.
                return false;
            }
        });
        searchHisRv.setAdapter(adapter);
        // The first load happens once the adapter is attached, so the callbacks can call
        // notifyDataSetChanged on it.
        presenter.loadSquareKeys();
    }

    @Override
    public void showSquareSearchFailed(String msg) {
        AppUtils.showMessage(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.search_his_iv_del)
    public void onViewClicked() {
        // The delete icon sends its tap to the presenter through loadSquareHome.
        presenter.loadSquareHome();
    }

    @Override
    public void showSquareSearch(SearchIndex index) {
        // A null index or null history leaves the current tags and the icon as they are.
        if(index == null || index.getHistory() == null) return;
        keywords.clear();
        keywords.addAll(index.getHistory());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchKeys(List<SearchKey> keys) {
        keywords.clear();
        for (SearchKey key : keys){
            keywords.add(key.getKeyword());
        }
        adapter.notifyDataSetChanged();
        // With no keys the delete icon is hidden and loadSquareArticle is requested; with one or
        // more keys the icon is shown.
        if(keywords.size() == 0){
            searchHisIvDel.setVisibility(View.GONE);
            presenter.loadSquareArticle();
        }else{
            searchHisIvDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSearchError(String msg) {
        AppUtils.showMessage(msg);
        // A failed key load is treated like an empty one: message, article request, icon hidden.
        presenter.loadSquareArticle();
        searchHisIvDel.setVisibility(View.GONE);
    }

    @Override
    public void showSearchLoading() {
        // The loading callback also requests articles and hides the delete icon.
        presenter.loadSquareArticle();
        searchHisIvDel.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(@NonNull SearchContract.SquarePresenter presenter) {
        this.presenter = presenter;
    }
}
