/*
 * Shows a two-column grid of youth-mode works, and a tap on an item's image opens
 * VideoInfoListActivity for that work with is_youth set. initParam creates Gson, an ApiRequester
 * that replies through handler, and the grid with its adapter, then sends the list request.
 * Pull-to-refresh repeats the same request. Replies arrive as handler messages: one with what 3
 * carries JSON text in obj, and a parsed ret of 200 replaces the grid's data. Because the handler
 * uses gson and adapter, initParam must run before any reply is handled.
 */
package com.gardalor.yun.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.data.entity.RecommendDTO;
import com.gardalor.yun.data.entity.YouthListDTO;
import com.gardalor.yun.main.adapter.YouthAdapter;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

/**
 * 未成年保护
 */
public class YouthFragment extends BaseFragment implements OnRefreshListener, ApiCodes, com.chad.library.adapter.base.listener.OnItemChildClickListener,
        OnFragmentInteractionListener {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private List<RecommendDTO> recommendList = new ArrayList<>();
    private Gson gson;
    private ApiRequester dataLoader;
    private YouthAdapter adapter;

    /**
     * Same fixed request as onRefresh. Its result comes back asynchronously through handler, not
     * as a return value.
     */
    private void loadData() {
        dataLoader.requestYoungList(3, 1, 10);
    }

    public static YouthFragment newInstance() {
        Bundle args = new Bundle();
        YouthFragment fragment = new YouthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 3:
                        YouthListDTO temp = gson.fromJson(msg.obj.toString(), YouthListDTO.class);
                        if (temp.getRet() == 200) {
                            // The data is cleared before the new page is added, so each successful
                            // reply replaces the grid instead of appending to it.
                            adapter.setNewInstance(null);
                            adapter.addData((Collection) temp.getData().getList());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void initParam() {
        gson = new Gson();
        dataLoader = new ApiRequester(handler, getActivity());
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new YouthAdapter(null);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setNestedScrollingEnabled(false);
        // Only taps on item_img reach onItemChildClick; taps elsewhere on an item are not
        // delivered.
        adapter.addChildClickViewIds(new int[]{R.id.item_img});
        adapter.setOnItemChildClickListener(this);
        loadData();
        mSmartRefresh.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Only the "into" type is acted on and any other is ignored. A bundle without "type" would
        // make this switch throw.
        switch (bundle.getString("type")) {
            case "into":
                add(SettingFragment.newInstance(this), null);
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the adapter's data directly. The cast is needed because the listener
        // receives the adapter without a type parameter.
        YouthListDTO.DataBean.ListBean dtaBean= (YouthListDTO.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_img:
                Bundle bundle = new Bundle();
                bundle.putString("wid", dtaBean.getWorks_id());

                startActivity(new Intent(getActivity(), VideoInfoListActivity.class).
                        putExtra("wid", dtaBean.getWorks_id()).putExtra("is_youth", "1"));
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        dataLoader.requestYoungList(3, 1, 10);
        // Closes the refresh indicator after a fixed 1000 ms delay, whether or not the reply has
        // arrived by then.
        mSmartRefresh.finishRefresh(1000);
    }

    @OnClick(R.id.tv_setting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // The settings button first opens PwdFragment; SettingFragment is opened only from
                // onFragmentInteraction's "into" case.
                activity.add(PwdFragment.newInstance(this), null);
                break;
            default:
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_youth;
    }
}
