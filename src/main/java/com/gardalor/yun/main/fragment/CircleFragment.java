/*
 * Shows circles as swipeable tabs, with one CircleChildFragment page for each label. initParam
 * asks the presenter for the labels, and showCircleLabels rebuilds the titles array and the
 * fragments list from them. setupTabs then attaches a new FragmentTabAdapter and keeps the tab
 * strip and the ViewPager in step in both directions. Labels, titles and fragments are rebuilt
 * together in one loop on each label response, so their indices always match.
 */
package com.gardalor.yun.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.CircleContract;
import com.gardalor.yun.presenter.CircleLabelPresenter;
import com.gardalor.yun.config.UserConfig;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.CircleLabel;
import com.gardalor.yun.main.adapter.FragmentTabAdapter;
import com.gardalor.yun.main.view.CusSlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;

public class CircleFragment extends BaseFragment implements CircleContract.CircleLabelView {
    @BindView(R.id.circle_tab)
    CusSlidingTabLayout circleTab;
    @BindView(R.id.circle_vp)
    ViewPager circleVp;
    /**
     * Titles and fragments are index-aligned: entry i of each comes from label i.
     */
    private String[] titles = new String[]{};
    private List<Fragment> fragments = new ArrayList<>();
    private CircleContract.CircleLabelPresenter presenter;
    private List<CircleLabel> labels = new ArrayList<>();

    private void setupTabs() {
        circleTab.setTextSelsize(22.0F);

        // A new adapter is created on every call, so each label response replaces all the pages.
        circleVp.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, titles));
        circleTab.setViewPager(circleVp);
        circleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager here, and page swipes move the tab in onPageSelected,
                // which keeps both on the same index.
                circleVp.setCurrentItem(position);
                HashMap<String, String> outParams = new HashMap<>();
                outParams.put("uid", UserConfig.getUserId());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        circleVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                circleTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The presenter is attached here; a CircleFragment created another way has no presenter, and
     * initParam then loads nothing.
     */
    public static CircleFragment newInstance() {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setPresenter(new CircleLabelPresenter(fragment, RepositoryFactory.getCircleRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(@NonNull CircleContract.CircleLabelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCircleLabels(List<CircleLabel> labels) {
        // The labels are copied into this fragment's own list before rebuilding, so later changes
        // to the caller's list do not reach the tabs.
        this.labels.clear();
        this.labels.addAll(labels);
        titles = new String[this.labels.size()];
        fragments.clear();
        for (int i=0; i<this.labels.size();i++) {
            titles[i] = this.labels.get(i).getTitle();
            // Each page gets the label's id as its circleId.
            fragments.add(CircleChildFragment.newInstance(this.labels.get(i).getId()));
        }
        setupTabs();
    }

    @Override
    public void initParam() {
        if (presenter!=null) {
            presenter.loadCircleLabels();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * A label error only shows a message; tabs from an earlier response are left in place.
     */
    @Override
    public void getCircleLabelError(String msg) {
        AppUtils.showMessage(msg);
    }
}
