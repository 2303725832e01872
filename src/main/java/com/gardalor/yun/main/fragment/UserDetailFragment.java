/*
 * Shows one user's profile page: a header with avatar, name and flower count sits above a paged
 * list of that user's articles and videos, and a top bar fades in as the list scrolls. newInstance
 * or initParam supplies uid and a UserCenterPresenter. initParam then builds the adapter, wraps it
 * with the header, ties refresh and load-more to presenter.loadUserWords(uid, pageNo) and requests
 * page 1. The presenter answers through showUserWordCenter and the error and success callbacks,
 * which fill the shared articles list, rebind the user info and close the refresh layout's pending
 * state. Dialogs and the adapter are given this fragment as listener and report back through
 * onFragmentInteraction.
 */
package com.gardalor.yun.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.presenter.UserCenterPresenter;
import com.gardalor.yun.util.ExposureHelper;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.SendFlowerBean;
import com.gardalor.yun.data.entity.SquareArticle;
import com.gardalor.yun.data.entity.UserBean;
import com.gardalor.yun.data.entity.UserComplain;
import com.gardalor.yun.data.entity.UserWordCenter;
import com.gardalor.yun.main.adapter.SquareSimpleAdapter;
import com.gardalor.yun.main.dialog.SendFlowersDialog;
import com.gardalor.yun.main.dialog.UserOpinionDialog;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.gardalor.yun.main.view.UserDetailHead;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recyclerview.MultiItemTypeSupport;
import mlnx.com.fangutils.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

public class UserDetailFragment extends BaseFragment implements SearchContract.UserWordView, OnFragmentInteractionListener {
    private String uid;
    private SearchContract.UserWordPresenter presenter;
    private SquareSimpleAdapter adapter;

    @BindView(R.id.user_detail_rv)
    RecyclerView userDetailRv;
    @BindView(R.id.user_detail_srl)
    SmartRefreshLayout userDetailSrl;
    @BindView(R.id.user_detail_iv_back)
    ImageView userDetailIvBack;
    @BindView(R.id.user_detail_iv_pic_s)
    ImageView userDetailIvPicS;
    @BindView(R.id.user_detail_tv_name_s)
    TextView userDetailTvNameS;
    @BindView(R.id.user_detail_iv_feed)
    ImageView userDetailIvFeed;
    @BindView(R.id.user_detail_rel)
    RelativeLayout userDetailRel;
    @BindView(R.id.user_detail_iv_back_top)
    ImageView userDetailIvBackTop;
    @BindView(R.id.user_detail_iv_feed_top)
    ImageView userDetailIvFeedTop;
    @BindView(R.id.user_detail_rel_top)
    RelativeLayout userDetailRelTop;

    private UserWordCenter wordCenter;
    private UserDetailHead headView;
    private HeaderAndFooterWrapper headerAdapter;
    private UserBean userBean;
    private List<SquareArticle> articles = new ArrayList<>();
    /**
     * Page index starting at 1: refresh resets it to 1, load more raises it before the request,
     * and a failed load more lowers it again.
     */
    int pageNo = 1;
    LinearLayoutManager layoutManager;
    private ExposureHelper exposureHelper;
    /**
     * While true, scrolling still fades the top bar but skips the exposure check.
     */
    boolean exposureLocked = false;

    /**
     * adapter must already exist because the wrapper is built around it, which is why initParam
     * creates adapter first. The header is inflated without a parent; the wrapper lays it out as
     * the list's first row.
     */
    private void initHeadView() {
        View header = LayoutInflater.from(activity).inflate(R.layout.head_user_detail, null);
        headView = new UserDetailHead(activity, header);
        headerAdapter = new HeaderAndFooterWrapper(adapter);
        headerAdapter.addHeaderView(header);
    }

    /**
     * Needs headView from initHeadView and a non-null userBean. It fills both the small top-bar
     * avatar and name and the larger header copies.
     */
    private void bindUserInfo() {
        ImageLoader.load(userBean.getHead_img(), userDetailIvPicS);
        userDetailTvNameS.setText(userBean.getNick_name());

        ImageLoader.load(userBean.getHead_img(), headView.headUserIvPic);
        headView.headUserTvName.setText(userBean.getNick_name());

        if (userBean.getLevel_name().equals("")) {
            headView.headUserLine.setVisibility(View.GONE);
        } else {
            headView.headUserLine.setVisibility(View.VISIBLE);
        }
        headView.headUserTvFlower.setText(userBean.getHot());
        // The word count appears as the total in parentheses, so a total of 25 shows "(25)". It is
        // skipped until a word center has been stored.
        if (wordCenter != null) {
            headView.headUserTvNum.setText("(" + wordCenter.getTotal() + ")");
        }

        // Whatever the level check above chose, headUserLine ends up hidden here, together with
        // both VIP views.
        headView.headUserIvVip.setVisibility(View.GONE);
        headView.headUserTvVip.setVisibility(View.GONE);
        headView.headUserLine.setVisibility(View.GONE);
        headView.headUserLlFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadUserWordCenter();
            }
        });
    }

    /**
     * uid and the presenter are set on the instance directly; uid is kept in the arguments too, so
     * that initParam can restore both after recreation.
     */
    public static UserDetailFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.uid = uid;
        fragment.setPresenter(new UserCenterPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getUserComplainError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void getUserWordCenterError(String msg) {
        AppUtils.showToast(msg);
        // A failed first page closes the refresh indicator as failed. A failed later page closes
        // load-more and steps pageNo back, so a failed request for page 3 leaves pageNo at 2 and
        // the next load more asks for page 3 again.
        if (pageNo == 1) {
            userDetailSrl.finishRefresh(false);
        } else if (pageNo > 1) {
            userDetailSrl.finishLoadMore(false);
            pageNo--;
        }
    }

    @Override
    public void initParam() {
        // presenter is null only when the instance did not come from newInstance, such as after
        // system recreation. uid is then taken from the arguments saved there.
        if (presenter == null && getArguments() != null) {
            uid = getArguments().getString("uid");
            setPresenter(new UserCenterPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        // Items of type 1 use the article layout. Any other type, for example 2, falls through to
        // the video layout.
        adapter = new SquareSimpleAdapter(activity, articles, new MultiItemTypeSupport<SquareArticle>() {
            @Override
            public int getItemViewType(int itemType, SquareArticle bean) {
                return bean.getType();
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 1) {
                    return R.layout.item_square_article_user;
                } else {
                    return R.layout.item_square_video_user;
                }
            }
        }, this);
        initHeadView();
        layoutManager = new LinearLayoutManager(activity);
        userDetailRv.setLayoutManager(layoutManager);
        // The list gets headerAdapter rather than adapter, so data changes must be notified on
        // headerAdapter, as showUserWordCenter does.
        userDetailRv.setAdapter(headerAdapter);
        userDetailSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo advances before the request, and getUserWordCenterError undoes the step
                // if the request fails.
                pageNo++;
                presenter.loadUserWords(uid, pageNo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.loadUserWords(uid, pageNo);
            }
        });

        // 以屏幕中心为基准的检测区域
        int firstDistance = ScreenUtils.getDisplayMetrics(activity).heightPixels / 2 - ScreenUtils.dp2px(activity, 220.0F);
        int lastDistance = ScreenUtils.getDisplayMetrics(activity).heightPixels / 2 + ScreenUtils.dp2px(activity, 220.0F);
        // ExposureHelper watches item_sq_article_sgv views against this band. On a 1920 px tall
        // screen where 220 dp is 660 px, the band runs from 300 to 1620 px.
        exposureHelper = new ExposureHelper(R.id.item_sq_article_sgv, firstDistance, lastDistance);
        userDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                exposureHelper.onScrollStateChanged(recyclerView, newState);
            }

            int mFirstVisible, mLastVisible;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrollDistance sums every dy since the list was created, and dividing by 700
                // gives the top bar's opacity. After 350 px of downward scroll the fraction is
                // 0.5, and it reaches 1 at 700 px.
                scrollDistance += dy;
                float fraction = (float) ((scrollDistance * 1.0) / 700);
                Logger.log("dx:" + dx + "dy:" + dy + "distance:" + scrollDistance + "alpha:" + fraction);
                // The top bar's buttons take taps only once the list has moved down from the top;
                // at fraction 0 the bar is fully transparent.
                if (fraction > 0) {
                    userDetailIvFeedTop.setClickable(true);
                    userDetailIvBackTop.setClickable(true);
                } else {
                    userDetailIvFeedTop.setClickable(false);
                    userDetailIvBackTop.setClickable(false);
                }
                userDetailRelTop.setAlpha(fraction);
                super.onScrolled(recyclerView, dx, dy);
                mFirstVisible = layoutManager.findFirstVisibleItemPosition();
                mLastVisible = layoutManager.findLastVisibleItemPosition();
                if (!exposureLocked) {
                    exposureHelper.onScroll(recyclerView, mFirstVisible, mLastVisible, mLastVisible - mFirstVisible);
                }
            }
        });
        // First request, for page 1. Its answer fills the list and, when it carries a user, the
        // header.
        presenter.loadUserWords(uid, pageNo);
    }

    @Override
    public boolean onBackPressedSupport() {
        // When this check is true, leaving full screen takes the back press and super is skipped.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(activity)) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // The bundle's "type" chooses the action; a bundle without it would make this switch
        // throw. "commit" and "send" read userBean, which is set only after showUserWordCenter has
        // received a user.
        switch (bundle.getString("type")) {
            case "commit":
                presenter.submitUserComplain(userBean.getUid(), "", bundle.getString("value"));
                break;
            case "send":
                // value must be a decimal integer string such as "5", or parseInt throws before
                // anything is sent.
                flowerCount = Integer.parseInt(bundle.getString("value"));
                presenter.sendFlowers(userBean.getUid(), "", Integer.parseInt(bundle.getString("value")));
                break;
            case "jumpVideo":
                startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid", bundle.getString("wid")));
                break;
            case "jumpUserDetail":
                // Stacks another instance of this fragment, for the tapped user, on top of this
                // one.
                add(UserDetailFragment.newInstance(bundle.getString("uid")), null);
                break;

        }
    }

    private int flowerCount;

    @Override
    public void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.user_detail_iv_back, R.id.user_detail_iv_feed, R.id.user_detail_iv_back_top, R.id.user_detail_iv_feed_top})
    public void onViewClicked(View view) {
        // Both back buttons, in the header and in the top bar, do the same thing, and so do both
        // feed buttons. Feed taps are ignored until a user has loaded.
        switch (view.getId()) {
            case R.id.user_detail_iv_back:
                activity.onBackPressed();
                break;
            case R.id.user_detail_iv_back_top:
                activity.onBackPressed();
                break;
            case R.id.user_detail_iv_feed:
                if (userBean != null) {
                    presenter.loadUserComplain(userBean.getUid());
                }
                break;
            case R.id.user_detail_iv_feed_top:
                if (userBean != null) {
                    presenter.loadUserComplain(userBean.getUid());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendFailed(String msg) {
        SendFlowersDialog.dismissw();
        AppUtils.showToast(msg);
    }

    @Override
    public void sendSuccess(String msg) {
        // After flowers are sent, the list is reloaded from page 1, so new totals appear once the
        // response arrives.
        SendFlowersDialog.dismissw();
        AppUtils.showToast(msg);
        pageNo = 1;
        presenter.loadUserWords(uid, pageNo);
    }

    @Override
    public void showSendFlowerDialog(SendFlowerBean bean) {
        SendFlowersDialog.show(activity, bean, this);
    }

    @Override
    public void showUserComplain(UserComplain userComplain) {
        UserOpinionDialog.show(activity, userComplain, this);
    }

    private int scrollDistance = 0;

    /**
     * Stores the result before checking it, so wordCenter can become null. With null data, only
     * the pending refresh or load-more is closed and the list stays as it was.
     */
    @Override
    public void showUserWordCenter(UserWordCenter userWordCenter) {
        wordCenter = userWordCenter;
        if (userWordCenter == null || userWordCenter.getData() == null) {
            if (pageNo == 1) {
                userDetailSrl.finishRefresh();
            } else {
                userDetailSrl.finishLoadMore();
            }
            return;
        }
        if (userWordCenter.getUser() != null) {
            userBean = userWordCenter.getUser();
            bindUserInfo();
        }

        // Page 1 replaces the list and any later page appends to it. For example, page 2 with 10
        // items takes a 10-item list to 20.
        if (pageNo == 1) {
            articles.clear();
            articles.addAll(userWordCenter.getData());
            userDetailSrl.finishRefresh();
        } else {
            articles.addAll(userWordCenter.getData());
            userDetailSrl.finishLoadMore();
        }
        headerAdapter.notifyDataSetChanged();
        // Any page under 10 items, including an empty one, also calls finishLoadMoreWithNoMoreData
        // after the finish call above.
        if (userWordCenter.getData().size() < 10) {
            userDetailSrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void submitError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void submitSuccess() {
        AppUtils.showToast("投诉成功");
        UserOpinionDialog.dismissw();
    }

    @Override
    public void setPresenter(@NonNull SearchContract.UserWordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_detail;
    }
}
