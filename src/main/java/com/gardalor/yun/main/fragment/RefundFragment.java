/*
 * Shows the logged-in user's refund records as a paged list with pull-to-refresh and load-more,
 * backed by a RefundPresenter from the login-user repository. The shared `page` field links the
 * calls: refresh sets it to 1, load-more raises it before asking the presenter, and each result or
 * error reads it to choose between replacing and appending. initParam builds the list and makes
 * the first request for page 1. The refund button opens ApplyReboundFragment with this fragment as
 * its listener, so a later "subSuccess" interaction reloads the first page.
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
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.presenter.RefundPresenter;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.RebundBean;
import com.gardalor.yun.data.entity.UserRefund;
import com.gardalor.yun.main.adapter.RefundRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

/**
 * Acts both as the presenter's refund view and as the interaction listener handed to the apply
 * screen.
 */
public class RefundFragment extends BaseFragment implements UserContract.RefundView, OnFragmentInteractionListener {
    @BindView(R.id.refund_iv_back)
    ImageView refundIvBack;
    @BindView(R.id.refund_tv_title)
    TextView refundTvTitle;
    @BindView(R.id.refund_tv_refund)
    TextView refundTvRefund;
    @BindView(R.id.refund_refund_rv)
    RecyclerView refundRefundRv;
    @BindView(R.id.refund_refund_srl)
    SmartRefreshLayout refundRefundSrl;
    @BindView(R.id.refund_refund_ll_none)
    LinearLayout refundRefundLlNone;
    private com.gardalor.yun.contract.UserContract.Presenter presenter;
    /**
     * This same list instance is given to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<RebundBean> refunds = new ArrayList<>();
    private com.gardalor.yun.main.adapter.RefundRecordAdapter refundAdapter;

    /**
     * One-based number of the last page requested; 1 means the list is being refreshed from the
     * start.
     */
    private int page = 1;

    public static RefundFragment newInstance() {
        Bundle bundle = new Bundle();
        RefundFragment fragment = new RefundFragment();
        // The presenter is built with this fragment as its view, so results come back through
        // showRefundList and getRefundListError.
        RefundPresenter presenter = new RefundPresenter(fragment, RepositoryFactory.getLoginUserRepository());
        fragment.setPresenter(presenter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_refund;
    }

    @Override
    public void getRefundListError(String msg) {
        AppUtils.showMessage(msg);
        // A failed first page only closes the refresh header, while a failed later page closes the
        // load-more footer and steps `page` back so the next load-more asks for the same page
        // again, e.g. a failure on page 3 leaves page at 2.
        if(page==1){
            refundRefundSrl.finishRefresh(false);
        }else if(page>1){
            refundRefundSrl.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void initParam() {
        // When the fragment was created without newInstance, for example restored by the
        // framework, no presenter is set yet and one is built here before any load.
        if (presenter == null) {
            setPresenter(new RefundPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        refundTvTitle.setText(getString(R.string.refund_record));
        refundAdapter = new RefundRecordAdapter(activity,R.layout.item_pay_refund,refunds);
        refundRefundRv.setLayoutManager(new LinearLayoutManager(activity));
        refundRefundRv.setAdapter(refundAdapter);
        refundRefundSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so getRefundListError must undo it
                // on failure.
                page++;
                presenter.loadRefundList(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadRefundList(page);
            }
        });
        presenter.loadRefundList(page);
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        // Only "subSuccess" is handled, which reloads the list from page 1 so a new application
        // appears; other types are ignored.
        switch (type){
            case "subSuccess":
                page = 1;
                presenter.loadRefundList(page);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.refund_iv_back, R.id.refund_tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_iv_back:
                activity.onBackPressed();
                break;
            case R.id.refund_tv_refund:
                // Passing this fragment as the listener lets the apply screen report back through
                // onFragmentInteraction.
                activity.add(ApplyReboundFragment.newInstance(this),null);
                break;
        }
    }

    @Override
    public void showRefundList(UserRefund refund) {
        if(refund != null && refund.getData() != null){
            // Page 1 replaces the whole list and ends the refresh, while a later page is appended
            // and ends the load-more; a null response or null data changes nothing.
            if(page==1){
                refunds.clear();
                refunds.addAll(refund.getData());
                refundRefundSrl.finishRefresh();
            }else{
                refunds.addAll(refund.getData());
                refundRefundSrl.finishLoadMore();
            }
            refundAdapter.notifyDataSetChanged();
            // A page with fewer than 10 rows is taken as the last one, e.g. page 3 returning 7
            // rows appends them and turns off further load-more.
            if(refund.getData().size() < 10){
                refundRefundSrl.finishLoadMoreWithNoMoreData();
            }
            // The empty-state layout is shown only when no records are held after the update.
            if(refunds.size() > 0){
                refundRefundLlNone.setVisibility(View.GONE);
            }else{
                refundRefundLlNone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(@NonNull UserContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
