/*
 * Shows a title and a list of flower consumption records that a presenter fetches ten at a time.
 * newInstance attaches a FlowerRecordPresenter, and setupList creates one if the field is still
 * null, so a presenter is set before the first request. The page field is shared between the
 * request methods and showFlowerRecord. Requests move the page number first, and the response
 * handler then fills the adapter or moves the page back.
 */
package com.gardalor.yun.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.FlowerContract;
import com.gardalor.yun.presenter.FlowerRecordPresenter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.FlowerRecordBean;
import com.gardalor.yun.main.adapter.FlowerRecordAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collection;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

/**
 * Lists flower consumption records one page at a time. Through OnRefreshLoadMoreListener's callbacks, onRefresh resets the
 * page and onLoadMore() advances it.
 */
public class FlowersRecordFragment extends BaseFragment implements FlowerContract.FlowerRecordView
    , OnRefreshLoadMoreListener {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout mSmartRefresh;

  private FlowerContract.IFlowerRecordPresenter presenter;
  private FlowerRecordAdapter adapter;
  /**
   * The 1-based number of the page last requested, and it starts at 1 so that the first load asks
   * for the first page.
   */
  private int page = 1;

  public static FlowersRecordFragment newInstance() {
    Bundle args = new Bundle();
    FlowersRecordFragment fragment = new FlowersRecordFragment();
    FlowerRecordPresenter presenter = new FlowerRecordPresenter(fragment,
        RepositoryFactory.getFlowerTopRepository());
    fragment.setPresenter(presenter);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_flower_record;
  }

  @Override
  public void initParam() {
    tvTitle.setText("鲜花消耗记录");
    setupList();
  }

  private void setupList() {
    // Covers an instance that was not created through newInstance, whose presenter field is still
    // null at this point.
    if (presenter == null) {
      setPresenter(new FlowerRecordPresenter(this, RepositoryFactory.getFlowerTopRepository()));
    }
    mSmartRefresh.setRefreshFooter(new ClassicsFooter(activity));
    mSmartRefresh.setOnRefreshLoadMoreListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The adapter starts with no items. Records arrive through showFlowerRecord.
    adapter = new FlowerRecordAdapter(null);
    recyclerView.setAdapter(adapter);
    // The first request uses the current page, which is 1 on a new instance.
    presenter.loadFlowerRecord(page, 10);
  }

  @Override
  public void setPresenter(@NonNull FlowerContract.IFlowerRecordPresenter iPresenter) {
    this.presenter = iPresenter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // Binding after the super call fills the @BindView fields from the inflated view and attaches
    // the back click, and the returned Unbinder is not kept.
    ButterKnife.bind(this, v);
    return v;
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.iv_back) {
      activity.onBackPressed();
    }
  }

  @Override
  public void showFlowerRecord(FlowerRecordBean recordBean) {
    // Both branches stop the load-more and refresh indicators before they touch the adapter or the
    // page number.
    if (recordBean.getRet() == 200) {
      mSmartRefresh.finishLoadMore();
      mSmartRefresh.finishRefresh();
      // adapter.setNewInstance(null) runs only on page 1, before the records are added. Later pages only add.
      // An empty later page leaves the list as it is.
      if (recordBean.getData().getData().size() > 0) {
        if (page == 1) {
          adapter.setNewInstance((List) null);
        }
        adapter.addData((Collection) recordBean.getData().getData());
      } else if (page == 1) {
        // An empty first page shows the empty-record layout instead of a list.
        adapter.setEmptyView(R.layout.item_empty_flower_record);
      } else {
        // For example, if loading page 3 returns nothing, page goes back to 2, so the next
        // load-more asks for page 3 again.
        page--;
      }
    } else {
      mSmartRefresh.finishLoadMore();
      mSmartRefresh.finishRefresh();
      // On a failed response, page 1 stays at 1 and page 4 goes back to 3, so a retry asks for the
      // same page.
      if (page > 1) {
        page--;
      }
      adapter.setEmptyView(R.layout.item_empty_flower_record);
    }

  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Going back to 1 makes showFlowerRecord clear the adapter before it adds the new records,
    // instead of appending them.
    page = 1;
    presenter.loadFlowerRecord(page, 10);
  }

  // Load-more callback of the refresh layout: fetch the next page
  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // page is incremented before the request. showFlowerRecord rolls it back when the response is
    // empty or fails.
    page++;
    presenter.loadFlowerRecord(page, 10);
  }
}
