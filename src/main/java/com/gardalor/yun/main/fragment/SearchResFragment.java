/*
 * Shows paged search results for one keyword in a RecyclerView inside a pull-to-refresh layout.
 * Page requests go to the presenter from initParam, from the layout's refresh and load-more
 * callbacks, and from refresh(keyword). Results come back through showSquareArticle or
 * getSquareArticleError. The page field links them: it is set or raised before each request and
 * read again when the answer arrives, to decide whether the batch replaces or extends the list and
 * which finish call ends the gesture. Item clicks come back from the adapter through
 * onFragmentInteraction.
 */
package com.gardalor.yun.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SquareArticle;
import com.gardalor.yun.data.entity.SquareHome;
import com.gardalor.yun.main.adapter.SquareArticleAdapter;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.gardalor.yun.presenter.SquareArticlePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.adapter.recyclerview.MultiItemTypeSupport;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

public class SearchResFragment extends BaseFragment implements SearchContract.SquareView, OnFragmentInteractionListener {
    @BindView(R.id.search_res_rv)
    RecyclerView searchResRv;
    /**
     * Backing list handed to the adapter in initParam. It is only cleared and refilled in place,
     * never replaced, so the adapter keeps drawing from the same list.
     */
    private List<SquareArticle> articles = new ArrayList<>();
    private SquareArticleAdapter squareArticleAdapter;
    /**
     * 1-based number of the last requested page. It is raised before a load-more request and
     * lowered again when getSquareArticleError reports that page failed.
     */
    int page = 1;
    private SearchContract.SquareArticlePresenter presenter;
    /**
     * Keyword sent with every page request; refresh(keyword) replaces it.
     */
    private String keyword = "";
    @BindView(R.id.search_res_rel_none)
    LinearLayout searchResRelNone;
    @BindView(R.id.search_res_srl)
    SmartRefreshLayout searchResSrl;

    /**
     * keyword and presenter go into fields, not the Bundle. A copy rebuilt through the no-arg
     * constructor has keyword "" and gets its presenter in initParam.
     */
    public static SearchResFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        SearchResFragment resFragment = new SearchResFragment();
        resFragment.keyword = keyword;
        resFragment.setPresenter(new SquareArticlePresenter(resFragment, RepositoryFactory.getSquareUserRepository()));
        resFragment.setArguments(bundle);
        return resFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_res;
    }

    @Override
    public void getSquareArticleError(String msg) {
        AppUtils.showMessage(msg);
        // Which refresh-layout call is made depends on page at the time of the error. A failed
        // later page steps page back so the next load asks for it again.
        if (page == 1) {
            searchResSrl.finishRefresh(false);
        } else if (page > 1) {
            searchResSrl.finishLoadMore(false);
            page--;
        }
    }

    /**
     * Both search-index callbacks are empty; only article pages change this screen.
     */
    @Override
    public void getSquareSearchError(String msg) {

    }

    @Override
    public void initParam() {
        // Each article's getType() is its view type. Type 1 gets the article layout and any other
        // value gets the video layout. The fragment is passed in as the
        // OnFragmentInteractionListener, so adapter events reach onFragmentInteraction.
        squareArticleAdapter = new SquareArticleAdapter(activity, articles, new MultiItemTypeSupport<SquareArticle>() {
            @Override
            public int getItemViewType(int position, SquareArticle squareArticle) {
                return squareArticle.getType();
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 1) {
                    return R.layout.item_square_article;
                } else {
                    return R.layout.item_square_video;
                }
            }
        }, SearchResFragment.this);

        searchResRv.setLayoutManager(new LinearLayoutManager(activity));
        searchResRv.setNestedScrollingEnabled(false);
        searchResRv.setAdapter(squareArticleAdapter);

        searchResSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, for example from 2 to 3, so the answer is
                // appended. If that request fails, getSquareArticleError lowers the page back to
                // 2.
                page++;
                presenter.loadSquareArticlePage(page, keyword);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showSquareArticle clear the list before adding the new
                // batch.
                page = 1;
                presenter.loadSquareArticlePage(page, keyword);
            }
        });

        // Covers a fragment not built by newInstance. The listener above reads presenter only when
        // it fires, so creating the presenter after the listener is registered still works.
        if (presenter == null) {
            setPresenter(new SquareArticlePresenter(this, RepositoryFactory.getSquareUserRepository()));
        }
        // The first load uses whatever page holds, which is 1 for a new fragment.
        presenter.loadSquareArticlePage(page, keyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // The bundle must carry a non-null "type", because a switch on a null String throws
        // NullPointerException. Types other than the two below are ignored.
        String type = bundle.getString("type");
        switch (type) {
            case "jumpUserDetail":
                add(UserDetailFragment.newInstance(bundle.getString("uid")), null);
                break;
            case "jumpVideo":
                // Passes the bundle's "wid" on as the "wid" extra of the video list activity.
                startActivity(new Intent(getActivity(), VideoInfoListActivity.class)
                        .putExtra("wid", bundle.getString("wid")));
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull SearchContract.SquareArticlePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The keyword is stored only when a presenter exists; otherwise the whole call is dropped.
     */
    public void refresh(String keyword) {
        if (presenter != null) {
            this.keyword = keyword;
            // Page goes back to 1 so the answer replaces the old results instead of being
            // appended.
            page = 1;
            presenter.loadSquareArticlePage(page, keyword);
        }
    }

    @Override
    public void showSquareArticle(SquareHome article) {
        // A null response or null data ends the running gesture as failed, leaving the list and
        // page as they were.
        if (article == null || article.getData() == null) {
            if (page == 1) {
                searchResSrl.finishRefresh(false);
            } else {
                searchResSrl.finishLoadMore(false);
            }
            return;
        }
        // Page 1 replaces the list and later pages append to it. With 10 items shown and page 2
        // returning 10 more, the list grows to 20.
        if (page == 1) {
            articles.clear();
            articles.addAll(article.getData());
            searchResSrl.finishRefresh();
        } else {
            articles.addAll(article.getData());
            searchResSrl.finishLoadMore();
        }
        squareArticleAdapter.notifyDataSetChanged();
        // A batch shorter than 10, e.g. 7 items, also triggers finishLoadMoreWithNoMoreData() on the layout.
        if (article.getData().size() < 10) {
            searchResSrl.finishLoadMoreWithNoMoreData();
        }
        // The empty view follows the whole list, not the batch, so an empty later page keeps the
        // earlier results visible.
        if (articles.size() == 0) {
            searchResRelNone.setVisibility(View.VISIBLE);
        } else {
            searchResRelNone.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSquareSearch(SearchIndex article) {

    }
}
