/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. initParam
 * makes sure a presenter exists, builds the adapter over rechargeList, and loads page 1; the
 * presenter answers through showRechargeList or showError. pageIndex is the shared cursor: refresh
 * resets it to 1, and load-more increments it before requesting. The callbacks read it to decide
 * whether to replace or append rows and which refresh-layout animation to finish.
 */
package com.gardalor.yun.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.RechargeContract;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.RechargeChild;
import com.gardalor.yun.data.entity.RechargeList;
import com.gardalor.yun.main.adapter.RechargeRecordAdapter;
import com.gardalor.yun.presenter.RechargeListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;

public class PayRecordFragment extends BaseFragment implements RechargeContract.RechargeListView {

  @BindView(R.id.pay_record_iv_back)
  ImageView payRecordIvBack;
  @BindView(R.id.pay_record_tv_title)
  TextView payRecordTvTitle;
  @BindView(R.id.pay_record_rv)
  RecyclerView payRecordRv;
  @BindView(R.id.pay_record_ll_none)
  LinearLayout payRecordLlNone;
  @BindView(R.id.pay_record_srl)
  SmartRefreshLayout payRecordSrl;

  private RechargeRecordAdapter adapter;
  private RechargeContract.RechargeCallback presenter;

  /**
   * Passed to the adapter in initParam; each change here is followed by notifyDataSetChanged.
   */
  private List<RechargeChild> rechargeList = new ArrayList<>();

  /**
   * 1-based number of the page most recently requested.
   */
  private int pageIndex = 1;

  public static PayRecordFragment newInstance() {
    Bundle args = new Bundle();

    PayRecordFragment fragment = new PayRecordFragment();
    // newInstance attaches a presenter; initParam creates one only when none has been set.
    fragment.setPresenter(new RechargeListPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initParam() {
    if (presenter == null) {
      setPresenter(new RechargeListPresenter(this, RepositoryFactory.getLoginUserRepository()));
    }
    payRecordTvTitle.setText("充值记录");
    adapter = new RechargeRecordAdapter(activity, R.layout.item_pay_record, rechargeList);
    payRecordRv.setLayoutManager(new LinearLayoutManager(activity));
    payRecordRv.setAdapter(adapter);
    payRecordSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incremented before the request so the callback sees which page is being loaded.
        pageIndex++;
        presenter.loadRechargeList(pageIndex);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageIndex = 1;
        presenter.loadRechargeList(pageIndex);
      }
    });
    presenter.loadRechargeList(pageIndex);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_pay_record;
  }

  @OnClick(R.id.pay_record_iv_back)
  public void onViewClicked() {
    activity.onBackPressed();
  }

  @Override
  public void showError(String ret) {
    AppUtils.showToast(ret);
    if (pageIndex == 1) {
      payRecordSrl.finishRefresh(false);
    } else if (pageIndex > 1) {
      payRecordSrl.finishLoadMore(false);
      pageIndex--;
    }
  }

  @Override
  public void showRechargeList(RechargeList rechargeList) {
    if (rechargeList != null && rechargeList.getData() != null) {
      // Page 1 replaces the accumulated rows; any later page appends to them.
      if (pageIndex == 1) {
        this.rechargeList.clear();
        this.rechargeList.addAll(rechargeList.getData());
        payRecordSrl.finishRefresh();
      } else {
        this.rechargeList.addAll(rechargeList.getData());
        payRecordSrl.finishLoadMore();
      }
      adapter.notifyDataSetChanged();
      // A page with fewer than 10 rows is taken as the last and load-more is turned off; 7 rows on
      // page 2 ends paging, while exactly 10 keeps it on.
      if (rechargeList.getData().size() < 10) {
        payRecordSrl.finishLoadMoreWithNoMoreData();
      }
      // The empty view follows the accumulated list, not just this page.
      if (this.rechargeList.size() > 0) {
        payRecordLlNone.setVisibility(View.GONE);
      } else {
        payRecordLlNone.setVisibility(View.VISIBLE);
      }
    } else if (pageIndex == 1) {
      payRecordSrl.finishRefresh(false);
    } else {
      payRecordSrl.finishLoadMore(false);
    }
  }

  @Override
  public void setPresenter(@NonNull RechargeContract.RechargeCallback presenter) {
    this.presenter = presenter;
  }
}
