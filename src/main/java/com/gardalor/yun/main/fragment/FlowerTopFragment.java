/*
 * Shows a flower ranking and a flower market, and sends exchange requests for the chosen market
 * entry. On each resume, setupLists builds fresh adapters, then the presenter is asked for the
 * ranking and the market. Its answers arrive in updateFlowerTop and updateFlowerMarket. The first
 * three ranked users fill fixed views and their uids are kept for clicks, while the rest go to a
 * list. Market entries carry a select flag that onItemClick and the exchange button read.
 */
package com.gardalor.yun.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.FlowerContract;
import com.gardalor.yun.presenter.FlowerPresenter;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.FlowerMarketBean;
import com.gardalor.yun.data.entity.FlowerMarketDTO;
import com.gardalor.yun.data.entity.FlowerTopBean;
import com.gardalor.yun.data.entity.FlowerTopDTO;
import com.gardalor.yun.main.adapter.FlowerMarketAdapter;
import com.gardalor.yun.main.adapter.FlowerTopAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

public class FlowerTopFragment extends BaseFragment implements
        OnItemChildClickListener,
        FlowerContract.FlowerView,
        OnFragmentInteractionListener,
        OnItemClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.market_recycleView)
    RecyclerView marketRecycleView;
    @BindView(R.id.ll_flower_market)
    LinearLayout llFlowerMarket;
    @BindView(R.id.ll_flower_top)
    LinearLayout llFlowerTop;
    @BindView(R.id.rl_top_out)
    RelativeLayout rlTopOut;
    @BindView(R.id.rl_market_out)
    RelativeLayout rlMarketOut;
    @BindView(R.id.iv_top_first)
    ImageView ivTopFirst;
    @BindView(R.id.iv_top_second)
    ImageView ivTopSecond;
    @BindView(R.id.iv_top_third)
    ImageView ivTopThird;
    @BindView(R.id.tv_top_first)
    TextView tvTopFirst;
    @BindView(R.id.tv_top_second)
    TextView tvTopSecond;
    @BindView(R.id.tv_top_third)
    TextView tvTopThird;
    @BindView(R.id.tv_vip_first)
    TextView tvVipFirst;
    @BindView(R.id.tv_vip_second)
    TextView tvVipSecond;
    @BindView(R.id.tv_vip_third)
    TextView tvVipThird;
    @BindView(R.id.tv_flowers_first)
    TextView tvFlowersFirst;
    @BindView(R.id.tv_flowers_second)
    TextView tvFlowersSecond;
    @BindView(R.id.tv_flowers_third)
    TextView tvFlowersThird;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.moreView)
    View moreView;
    /**
     * Both adapters are replaced with new ones in every setupLists call, that is, on every resume.
     */
    private FlowerTopAdapter topAdapter;
    private FlowerMarketAdapter marketAdapter;
    private List<FlowerTopDTO> topList = new ArrayList<>();
    private List<FlowerMarketDTO> marketList = new ArrayList<>();
    /**
     * Uids of ranks one to three from the last updateFlowerTop; they stay null until one arrives.
     */
    private String firstUid, secondUid, thirdUid;
    private FlowerContract.FlowerPresenter presenter;

    /**
     * Values for which StringUtils.isEmpty returns true are shown as 普通用户. Any other value is shown as it is.
     */
    private String formatLevelName(String value) {
        return StringUtils.isEmpty((CharSequence) value) ? "普通用户" : value;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_flower_top;
    }

    /**
     * Only makes sure a presenter exists; the lists are set up in onResume.
     */
    @Override
    public void initParam() {
        if (presenter == null) {
            setPresenter(new FlowerPresenter(this, RepositoryFactory.getFlowerTopRepository()));
        }
    }

    /**
     * Each call creates new adapters with no data and installs them, so rows appear only after the
     * next update callbacks.
     */
    private void setupLists() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        topAdapter = new FlowerTopAdapter(null);
        recyclerView.setAdapter(topAdapter);
        topAdapter.setOnItemChildClickListener(this);
        // Of a ranking row's children, only the head image reports clicks.
        topAdapter.addChildClickViewIds(new int[]{R.id.iv_head});

        // Market entries are laid out in a two-column grid.
        marketRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        marketAdapter = new FlowerMarketAdapter(null);
        marketRecycleView.setAdapter(marketAdapter);
        marketAdapter.setOnItemClickListener(this);

        loadData();
    }

    private void loadData() {
    }


    /**
     * Fits the presenter up front, so initParam keeps it.
     */
    public static FlowerTopFragment newInstance() {
        Bundle args = new Bundle();
        FlowerTopFragment fragment = new FlowerTopFragment();
        fragment.setPresenter(new FlowerPresenter(
                fragment, RepositoryFactory.getFlowerTopRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                 @NonNull View view, int position) {
        // The row is read from the adapter's own data at that position, and its uid opens the user
        // detail page.
        FlowerTopDTO data = (FlowerTopDTO) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_head:
                activity.add(UserDetailFragment.newInstance(data.getUid()), null);
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                            @NonNull View view, int position) {
        FlowerMarketDTO data = (FlowerMarketDTO) adapter.getData().get(position);
        // Every select flag in marketList is cleared before the clicked entry's flag is flipped,
        // so at most one marketList entry stays selected.
        for (int i = 0; i < marketList.size(); i++) {
            if (marketList.get(i).isSelect()) {
                marketList.get(i).setSelect(false);
            }
        }
        if (data.isSelect()) {
            data.setSelect(false);
        } else {
            data.setSelect(true);
        }
        marketAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setupLists runs before the guard, so the adapters exist by the time the presenter's
        // callbacks fill them.
        setupLists();
        // Loading starts only once paramInitialized is set and a presenter exists.
        if (!paramInitialized || presenter == null) {
            return;
        }
        presenter.loadFlowerTop();
        presenter.loadFlowerMarket();
    }

    @OnClick({2131296380, R.id.iv_top_first, R.id.iv_top_second, R.id.iv_top_third})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // The selected market entry is exchanged for the phone number typed in et_phone.
                for (FlowerMarketDTO market : marketList) {
                    // Since at most one marketList entry is selected, at most one exchange request
                    // goes out; with none selected, nothing is sent.
                    if (market.isSelect()) {
                        presenter.exchangeFlower(etPhone.getText().toString().trim(), market.getUid());
                    }
                }
                break;
            // Each of the three fixed avatars opens the detail page of the uid stored by
            // updateFlowerTop, which is null before the first ranking arrives.
            case R.id.iv_top_first:
                activity.add(UserDetailFragment.newInstance(firstUid), null);
                break;
            case R.id.iv_top_second:
                activity.add(UserDetailFragment.newInstance(secondUid), null);
                break;
            case R.id.iv_top_third:
                activity.add(UserDetailFragment.newInstance(thirdUid), null);
                break;
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void updateExchange(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateFlowerMarket(FlowerMarketBean.DataBeanX flowerMarketBean) {
        // The log line reads element 0 before the loop, only when the data is non-empty.
        if (!flowerMarketBean.getData().isEmpty()) {
            Log.e("updateFlowerMarket",flowerMarketBean.getData().get(0).getImg());
        }
        // marketList is rebuilt from the response with only the first entry preselected. For
        // example, three entries get the flags true, false and false.
        marketList.clear();
        for (int i = 0; i < flowerMarketBean.getData().size(); i++) {
            if (i == 0) {
                FlowerMarketDTO marketData = new FlowerMarketDTO(flowerMarketBean.getData().get(i).getId(),
                        flowerMarketBean.getData().get(i).getFlower_text(),
                        flowerMarketBean.getData().get(i).getImg(),
                        flowerMarketBean.getData().get(i).getPrice(),
                        true);
                marketList.add(marketData);
            } else {
                FlowerMarketDTO marketData = new FlowerMarketDTO(flowerMarketBean.getData().get(i).getId(),
                        flowerMarketBean.getData().get(i).getFlower_text(),
                        flowerMarketBean.getData().get(i).getImg(),
                        flowerMarketBean.getData().get(i).getPrice(),
                        false);
                marketList.add(marketData);
            }

        }

        // setNewInstance(null) empties the adapter, then addData fills it with the rebuilt
        // marketList.
        marketAdapter.setNewInstance(null);
        marketAdapter.addData(marketList);
    }

    @Override
    public void updateFlowerTop(FlowerTopBean.DataBean myTop) {
        // Indexes 0 to 2 fill the fixed views, and their uids are kept for onViewClicked. A list
        // of fewer than three gets empty entries for the places no one holds.
        while (myTop.getList().size() < 3) {
            myTop.getList().add(new FlowerTopBean.DataBean.ListBean());
        }
        ImageLoader.load(myTop.getList().get(0).getHead_img(), ivTopFirst);
        ImageLoader.load(myTop.getList().get(1).getHead_img(), ivTopSecond);
        ImageLoader.load(myTop.getList().get(2).getHead_img(), ivTopThird);
        tvTopFirst.setText(myTop.getList().get(0).getName());
        tvTopSecond.setText(myTop.getList().get(1).getName());
        tvTopThird.setText(myTop.getList().get(2).getName());
        tvVipFirst.setText(formatLevelName(myTop.getList().get(0).getLevel_name()));
        tvVipSecond.setText(formatLevelName(myTop.getList().get(1).getLevel_name()));
        tvVipThird.setText(formatLevelName(myTop.getList().get(2).getLevel_name()));
        tvFlowersFirst.setText(myTop.getList().get(0).getHot());
        tvFlowersSecond.setText(myTop.getList().get(1).getHot());
        tvFlowersThird.setText(myTop.getList().get(2).getHot());
        firstUid = myTop.getList().get(0).getUid();
        secondUid = myTop.getList().get(1).getUid();
        thirdUid = myTop.getList().get(2).getUid();

        topList.clear();
        // Ranks in the lower list start at 4, taken from the index plus one. For example, five
        // entries give rows ranked "4" and "5".
        for (int i = 3; i < myTop.getList().size(); i++) {
            FlowerTopDTO topData = new FlowerTopDTO(String.valueOf(i + 1),
                    myTop.getList().get(i).getHead_img(),
                    myTop.getList().get(i).getName(),
                    formatLevelName(myTop.getList().get(i).getLevel_name()),
                    myTop.getList().get(i).getHot(),
                    myTop.getList().get(i).getUid());
            topList.add(topData);
        }
        // The adapter is emptied and then refilled from topList, as with the market list.
        topAdapter.setNewInstance(null);
        topAdapter.addData(topList);
    }

    @Override
    public void setPresenter(@NonNull FlowerContract.FlowerPresenter presenter) {
        this.presenter = presenter;
    }
}
