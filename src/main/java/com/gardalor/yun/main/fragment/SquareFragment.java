/*
 * Shows a pull-to-refresh, paged feed of square articles under a rotating strip of search hints,
 * and handles taps, complaints and native express ads for that feed. initParam wires the
 * presenter, the multi-type adapter, the refresh listener and a scroll-driven video exposure
 * helper; the presenter answers through showSquareArticle and getSquareArticleError, which both
 * read the shared pageIndex to choose between replacing the list (refresh) and appending to it
 * (load more). A complaint starts in onFragmentInteraction, goes out through ApiRequester with
 * code 16, returns to messageHandler, opens a dialog, and its commit sends code 17 using the
 * stored wid and uid. Ad callbacks insert type 3 rows into pageArticles and copy them into
 * squareArticles, while GSYVideoManager is paused and released with the fragment's lifecycle.
 */
package com.gardalor.yun.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.ComplainDTO;
import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SquareArticle;
import com.gardalor.yun.data.entity.SquareHome;
import com.gardalor.yun.main.adapter.SquareArticleAdapter;
import com.gardalor.yun.main.dialog.UserOpinionDialog;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.gardalor.yun.main.view.UPMarqueeView;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.presenter.SquareArticlePresenter;
import com.gardalor.yun.util.ExposureHelper;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.adapter.recyclerview.MultiItemTypeSupport;

/**
 * 广场 非用户自己的（类似于微博-广场））
 */
public class SquareFragment extends BaseFragment implements SearchContract.SquareView, OnFragmentInteractionListener, ApiCodes, NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.home_square_rv)
    RecyclerView homeSquareRv;
    @BindView(R.id.square_ll_search)
    LinearLayout squareLlSearch;
    @BindView(R.id.square_index_srl)
    SmartRefreshLayout squareIndexSrl;
    @BindView(R.id.square_umr_search)
    UPMarqueeView squareUmrSearch;
    private SquareArticleAdapter articleAdapter;
    /**
     * List the adapter is given in initParam; the code only changes it in place with clear/addAll
     * and then calls notifyDataSetChanged.
     */
    private List<SquareArticle> squareArticles = new ArrayList<>();
    /**
     * Staging list that onADLoaded inserts ad rows into before copying it to squareArticles; every
     * successful showSquareArticle empties it.
     */
    private List<SquareArticle> pageArticles = new ArrayList<>();
    private SearchContract.SquareArticlePresenter presenter ;
    LinearLayoutManager layoutManager;
    private ExposureHelper videoPlayHelper;

    /**
     * 1-based page last asked for; 1 means a refresh. Load more raises it before the request and
     * getSquareArticleError lowers it again, so if page 3 fails the value returns to 2 and the
     * next load more asks for 3 again.
     */
    int pageIndex = 1;
    /**
     * While true, onScrolled skips passing positions to videoPlayHelper.
     */
    boolean isRequesting = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void getSquareSearchError(String error) {
        AppUtils.showToast(error);
    }

    @Override
    public void showSquareSearch(SearchIndex squareSearch) {
        // A null result or a null hint list leaves the marquee as it was.
        if (squareSearch != null && squareSearch.getDefaultX() != null) {
            List<View> views = new ArrayList<>();
            // Each hint string gets its own inflated TextView, one view per marquee slot.
            for (String search : squareSearch.getDefaultX()) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_square_search_tv, null);
                tv.setText(search);
                views.add(tv);
            }
            squareUmrSearch.setViews(views);
            squareUmrSearch.setFlipInterval(3000);
        }
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // Pauses only the player the exposure helper holds at the moment, so a hidden tab stops
        // playing.
        if (videoPlayHelper != null && videoPlayHelper.getCurrentPlayer() != null) {
            videoPlayHelper.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    public void getSquareArticleError(String error) {
        AppUtils.showToast(error);
        // pageIndex 1 means the failed request was a refresh; any higher value was a load more,
        // which is rolled back by one.
        if (pageIndex == 1) {
            squareIndexSrl.finishRefresh(false);//传入false表示刷新失败
        } else if (pageIndex > 1) {
            squareIndexSrl.finishLoadMore(false);//传入false表示加载失败
            pageIndex--;
        }
    }

    @Override
    public void initParam() {
        // newInstance normally sets the presenter already; one is only built here when it is
        // missing.
        if (presenter == null) {
            setPresenter(new SquareArticlePresenter(this, RepositoryFactory.getSquareUserRepository()));
        }
        gson=new Gson();
        // Replies from requestHelper arrive in messageHandler; the "tousu" branch of
        // onFragmentInteraction depends on this object.
        requestHelper=new ApiRequester(messageHandler,getActivity());
        articleAdapter = new SquareArticleAdapter(activity, squareArticles, new MultiItemTypeSupport<SquareArticle>() {
            @Override
            public int getItemViewType(int position, SquareArticle item) {
                // The row type is the article's own type field; getLayoutId maps 1 to the article
                // layout, 2 to the video layout, 3 to the ad layout, and any other value to the
                // video layout.
                return item.getType();
            }

            @Override
            public int getLayoutId(int type) {
                int resId = R.layout.item_square_video;
                if (type == 1) {
                    resId = R.layout.item_square_article;
                } else if (type == 2) {
                    resId = R.layout.item_square_video;
                }else if (type == 3){
                    resId = R.layout.item_ad_video;
                }
                return resId;
            }
        }, this);
        layoutManager = new LinearLayoutManager(activity);
        homeSquareRv.setLayoutManager(layoutManager);
        homeSquareRv.setAdapter(articleAdapter);
        squareIndexSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes showSquareArticle replace the
                // whole list.
                pageIndex = 1;
                presenter.loadSquareArticlePage(pageIndex,"");
            }

            //更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.loadSquareArticlePage(pageIndex,"");
            }
        });
        // The exposure band is 360dp tall and centred on the screen: on a 1920px-high screen at
        // density 3 it runs from 960 - 540 = 420 to 960 + 540 = 1500.
        int top = ScreenUtils.getDisplayMetrics(activity).heightPixels / 2 - ScreenUtils.dp2px(activity, 180);
        int bottom = ScreenUtils.getDisplayMetrics(activity).heightPixels / 2 + ScreenUtils.dp2px(activity, 180);
        videoPlayHelper = new ExposureHelper(R.id.item_sq_article_sgv, top, bottom);
        homeSquareRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                videoPlayHelper.onScrollStateChanged(recyclerView, newState);

                // Once scrolling stops with no more room below, ad loading is allowed again;
                // onADLoaded sets the flag back to false.
                if (!canLoadAd && newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    canLoadAd = true;
                }
            }
            int firstVisible, lastVisible;

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                if(!isRequesting){
                    // Gets the first and last visible positions and their distance, e.g. 3 and 7
                    // give 4.
                    videoPlayHelper.onScroll(rv, firstVisible, lastVisible, lastVisible - firstVisible);
                }

            }
        });

        squareUmrSearch.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Tapping any hint opens the same search screen as onViewClicked.
                activity.add(SearchIndexFragment.newInstance(), null);
            }
        });
        if (presenter != null) {
            // First load of the page in pageIndex (1 for a new fragment) together with the search
            // hints.
            presenter.loadSquareArticlePage(pageIndex,"");
            presenter.loadSquareSearch();
        }
    }

    @Override
    public void showSquareArticle(SquareHome squareHome) {
        // A null response or null data changes no list; the indicator of the page asked for is
        // finished as failed.
        if (squareHome != null && squareHome.getData() != null) {
            pageArticles.clear();
            // Page 1 replaces the shown list; later pages are appended after it.
            if (pageIndex == 1) {
                squareArticles.clear();
                squareArticles.addAll(squareHome.getData());
                squareIndexSrl.finishRefresh();
            } else {
                squareArticles.addAll(squareHome.getData());
                squareIndexSrl.finishLoadMore();
            }
            // A page shorter than 10 items is taken as the last one; e.g. 7 items stop further
            // load-more. A full page of 10 keeps loading on, and an empty next page then hits this
            // branch with size 0.
            if(squareHome.getData().size()<10){
                //这条语句会将SmartRefreshLayout的布局状态更新为NoMoreData（没有更多数据）
                // ，不再监听用户滑动，只有在调用了resetNoMoreData方法之后才会继续监听滚动
                squareIndexSrl.finishLoadMoreWithNoMoreData();
            }
            articleAdapter.notifyDataSetChanged();
        } else if (pageIndex == 1) {
            squareIndexSrl.finishRefresh(false);
        } else {
            squareIndexSrl.finishLoadMore(false);
        }
    }


    /***************************格式化视频播放策略****************************************************************/
    // 返回值：1 自动播放，2 手动播放，0 未知
    public static int getVideoPlayPolicy(int videoPolicy, Context context) {
        // Policy 1 is auto-play whatever the network; 0 is auto-play only on connected Wi-Fi and
        // manual otherwise; 2 is manual; any other value gives 0.
        if (videoPolicy == 1) {
            return 1;
        }
        if (videoPolicy == 0) {
            // Looks at the Wi-Fi network specifically, not at whichever network is active.
            NetworkInfo activeNetInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return (activeNetInfo != null && activeNetInfo.isConnected()) ? 1 : 2;
        } else if (videoPolicy == 2) {
            return 2;
        } else {
            return 0;
        }
    }


    /***************************下面为广告处理****************************************************************/
    public static final int AD_COUNT = 2; // 加载广告的条数
    /**
     * Index in pageArticles where the first ad row goes.
     */
    public static int FIRST_AD_POSITION = 4; // 第一条广告的位置
    /**
     * Gap in article rows between two ad rows; used with the +i term in onADLoaded.
     */
    public static int ITEMS_PER_AD = 4; // 相邻两条广告之间的列表项数
    private List<NativeExpressADView> adViews = new ArrayList<>();
    /**
     * Maps each inserted ad view to the index it was inserted at.
     */
    private HashMap<NativeExpressADView, Integer> adPositions = new HashMap<>();
    /**
     * Set false once ads arrive and true again when scrolling stops at the bottom.
     */
    private boolean canLoadAd = true;//每次滚动到底部可以加载新的广告
    public static final int ITEMS_COUNT = 30;
    private NativeExpressAD nativeAd;
    /**
     * Asks for AD_COUNT ads at full width and automatic height; the results come back through
     * onADLoaded or onNoAD on this fragment.
     */
    private void loadAd() {
        // 这里的Context必须为Activity
        // 广告数设置为2条，ADSize设置了宽和高均为自适应
        ADSize adSize =new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        nativeAd = new NativeExpressAD(getActivity(), adSize,"YOUR_POS_ID", this); // 传入Activity
        // getVideoPlayPolicy(1, ...) always returns 1, so ad videos are set to play automatically
        // without a network check.
        nativeAd.setVideoPlayPolicy(getVideoPlayPolicy(1, getActivity()));
        nativeAd.loadAD(AD_COUNT);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    /**
     * Attached only to ads whose pattern type is 2 in onADLoaded; each callback logs the player
     * state from describeVideoPlayer.
     */
    private NativeExpressMediaListener videoMediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: " + describeVideoPlayer(
                    nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading: " + describeVideoPlayer(
                    nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady: " + describeVideoPlayer(
                    nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            // 下面这句代码可以获取视频的一些信息
            Log.i(TAG, "onVideoCached: " + describeVideoPlayer(
                    nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: " + describeVideoPlayer(
                    nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: " + describeVideoPlayer(
                    nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: " + describeVideoPlayer(
                    nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }
    };

    /**
     * Returns null when the ad has no video player property, so the log line then ends in "null".
     */
    private String describeVideoPlayer(AdData.VideoPlayer player) {
        if (player != null) {
            return "state:" + player.getVideoState() + ",duration:" + player.getDuration() + ",position:"
                    + player.getCurrentPosition();
        }
        return null;
    }
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: " + list.size());
        canLoadAd = false;
        // Size of adViews before this batch; it is not read later in this method.
        int oldSize =adViews.size();
        for (int i = 0; i < list.size();i++) {
            //计算出广告条目的位置
            int position = FIRST_AD_POSITION + ITEMS_PER_AD * i + i;
            // An ad is inserted only if the list is longer than its index; e.g. with 6 rows, ad 0
            // goes in at 4 (6 > 4) and the list grows to 7, then ad 1 at 9 is skipped (7 > 9 is
            // false).
            if (pageArticles.size() > position) {
                NativeExpressADView ad=list.get(i);
                if (ad.getBoundData().getAdPatternType() == 2) {
                    ad.setMediaListener(videoMediaListener);
                }
                adPositions.put(ad, position); // 放入字典中
                Log.e("videoList",""+pageArticles.size());
                SquareArticle s=new SquareArticle();
                s.setType(3);
                s.setObject(list.get(i));
                pageArticles.add(position,s);
                Log.e("videoList",""+pageArticles.size());
                Log.d(TAG, i+ ": eCPMLevel = " + ad.getBoundData().getECPMLevel() +
                        " , videoDuration = " + ad.getBoundData().getVideoDuration());
            }
        }
        // On page 1 the shown list is replaced by pageArticles; on later pages pageArticles is
        // appended to it.
        if (pageIndex == 1) {
            squareArticles.clear();
            squareArticles.addAll(pageArticles);
        } else {
            squareArticles.addAll(pageArticles);
        }

        articleAdapter.notifyDataSetChanged();
        // Keeps every view from the batch, including ones that found no room in the list.
        adViews.addAll(list);
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }



    public static SquareFragment newInstance() {
        // The presenter is set here before the fragment is shown, so initParam does not build a
        // second one.
        SquareFragment fragment = new SquareFragment();
        SquareArticlePresenter presenter=new SquareArticlePresenter(fragment, RepositoryFactory.getSquareUserRepository());
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_square;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and click handlers through SquareFragment_ViewBinding; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public boolean onBackPressedSupport() {
        // When GSYVideoManager.backFromWindowFull returns true, leaving full screen takes the
        // back press, and super is not called.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback with the fragment; onResume does not restart it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onShow() {
        super.onShow();

    }

    @Override
    public void onFragmentInteraction(Bundle data) {
        // A Bundle without "type" makes this string switch throw NullPointerException; types it
        // does not list are ignored.
        switch (data.getString("type")) {
            case "jumpVideo":
                startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid",data.getString("wid")));
                break;
            case "jumpUserDetail":
                add(UserDetailFragment.newInstance(data.getString("uid")), null);
                break;
            case "tousu":
                // Kept because the complaint submit in messageHandler (code 17) needs these ids
                // after the dialog returns.
                currentWid=data.getString("wid");
                currentUid=data.getString("uid");
                // Code 16 is the what value that case 16 in messageHandler handles.
                requestHelper.requestUserComplain(16,data.getString("uid"));
                break;
        }

    }

    @OnClick({R.id.square_ll_search, R.id.square_umr_search})
    public void onViewClicked(View view) {
        // Both the search bar and the hint strip open the same search fragment.
        switch (view.getId()) {
            case R.id.square_ll_search:
            case R.id.square_umr_search:
                add(SearchIndexFragment.newInstance(), null);
                break;
        }
    }

    /**
     * Created in initParam; sends requests whose replies arrive in messageHandler.
     */
    private ApiRequester requestHelper;
    private Gson gson;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the fragment was removed is dropped too.
            if(msg.arg1 != -1 && isAdded()) {
                switch (msg.what) {
                    case 16:
                        // The reply is parsed from msg.obj.toString(); only ret 200 opens the
                        // dialog, and any other ret is passed over silently.
                        ComplainDTO dto=gson.fromJson(msg.obj.toString(),ComplainDTO.class);
                        if (dto.getRet()==200) {
                            UserOpinionDialog.show(getActivity(), dto.getData(), new OnFragmentInteractionListener() {
                                @Override
                                public void onFragmentInteraction(Bundle data) {
                                    switch (data.getString("type")){
                                        case "commit":
                                            // Sends the chosen value with the stored uid and wid;
                                            // the reply comes back as case 17.
                                            requestHelper.requestComplainUp(17,currentUid,currentWid,data.getString("value"));
                                            break;
                                    }
                                }
                            });
                        }
                        break;
                    case 17:
                        BaseResultDTO resultDTO=gson.fromJson(msg.obj.toString(),BaseResultDTO.class);
                        // Both branches show the server message, but only ret 200 dismisses the
                        // dialog.
                        if (resultDTO.getRet()==200) {
                            AppUtils.showToast(resultDTO.getMsg());
                            UserOpinionDialog.dismissw();
                        }else {
                            AppUtils.showToast(resultDTO.getMsg());
                        }
                        break;
                }
            }
        }
    };

    /**
     * Set only by the "tousu" branch of onFragmentInteraction and read when the dialog commits.
     */
    private String currentWid,currentUid;

    @Override
    public void setPresenter(@NonNull SearchContract.SquareArticlePresenter presenter) {
        this.presenter = presenter;
    }



}
