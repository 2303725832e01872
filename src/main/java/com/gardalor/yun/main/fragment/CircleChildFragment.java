/*
 * Shows one circle's articles as a pull-to-refresh, paged list, and keeps one page number that the
 * refresh and load-more handlers, the presenter callbacks and the error path all read and change.
 * initParam uses the bound views, so they must be bound before it runs; it builds the adapter over
 * the articles list, passes scroll positions to an ExposureHelper watching a band around the
 * screen's middle, and requests page 1. Presenter results arrive in showCircleArticle or
 * getCircleArticleError, while native ad results arrive in onADLoaded, which inserts type-3 items
 * into the feed. Complaint requests go out through ApiRequester with codes 16 and 17 and return
 * through the Handler, which chains the options reply into a dialog and its submit.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.contract.CircleContract;
import com.gardalor.yun.presenter.CircleArticlePresenter;
import com.gardalor.yun.util.ExposureHelper;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.ComplainDTO;
import com.gardalor.yun.data.entity.SquareArticle;
import com.gardalor.yun.data.entity.SquareHome;
import com.gardalor.yun.main.adapter.SquareArticleAdapter;
import com.gardalor.yun.main.dialog.UserOpinionDialog;
import com.gardalor.yun.main.video.VideoInfoListActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recyclerview.MultiItemTypeSupport;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class CircleChildFragment extends BaseFragment implements CircleContract.CircleArticleView,
        ApiCodes, OnFragmentInteractionListener, NativeExpressAD.NativeExpressADListener {
    /**
     * Number of native ads asked for in one loadAD call.
     */
    public static final int AD_COUNT = 2;
    public static final int ITEMS_COUNT = 30;
    /**
     * FIRST_AD_POSITION and ITEMS_PER_AD place ad i at index 4 + 4*i + i, so with these values the
     * first two ads go to indices 4 and 9, leaving four feed items between them.
     */
    public static int FIRST_AD_POSITION = 4;
    public static int ITEMS_PER_AD = 4;
    /**
     * These views are set by CircleChildFragment_ViewBinding in onCreateView; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.circle_child_rv)
    RecyclerView circleChildRv;
    @BindView(R.id.circle_child_srl)
    SmartRefreshLayout circleChildSrl;
    @BindView(R.id.circle_child_ll_none)
    LinearLayout circleChildLlNone;
    private CircleContract.CircleArticlePresenter presenter;
    private String circleId;
    /**
     * List handed to the adapter; each change made to it in this class is followed by
     * notifyDataSetChanged.
     */
    private List<SquareArticle> articles = new ArrayList<>();
    /**
     * Working list for ad insertion: showCircleArticle empties it on each successful response, and
     * onADLoaded inserts ads into it and then copies it into articles.
     */
    private List<SquareArticle> adArticles = new ArrayList<>();
    /**
     * Page being requested: reset to 1 on refresh, raised on load-more, and lowered again when a
     * later page fails.
     */
    private int pageNumber = 1;
    private SquareArticleAdapter adapter;
    /**
     * The article and user ids from a complaint tap are held here until the complaint dialog is
     * submitted.
     */
    private String selectedWid;
    private String selectedUid;
    private ApiRequester circleApi;
    private Gson gson;

    LinearLayoutManager layoutManager;
    /**
     * While true, scrolling stops reporting the visible rows to videoHelper.
     */
    boolean scrollLocked = false;

    private ExposureHelper videoHelper;

    private List<NativeExpressADView> adViews = new ArrayList<>();
    /**
     * Index at which each loaded ad view was inserted into adArticles.
     */
    private HashMap<NativeExpressADView, Integer> adPositions = new HashMap<>();
    /**
     * Cleared when ads are loaded and set again once the list comes to rest at its bottom edge.
     */
    private boolean loadMoreEnabled = true;
    private NativeExpressAD nativeAd;

    /**
     * Maps a requested policy to the value given to the ad SDK: 1 and 2 pass through, 0 becomes 1
     * when Wi-Fi is connected and 2 otherwise, and any other input gives 0. For example, 0 on
     * mobile data only gives 2.
     */
    public static int getVideoPlayPolicy(int videoPolicy, Context context) {
        if (videoPolicy == 1)
            return 1;
        else if (videoPolicy == 0) {
            // policy 0 depends on whether Wi-Fi is connected
            boolean hasWifi = false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result, as on a device without Wi-Fi support, counts as not connected.
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (netInfo != null && netInfo.isConnected()) {
                hasWifi = true;
            }
            return hasWifi ? 1 : 2;
        } else if (videoPolicy == 2)
            return 2;
        return 0;
    }

    private void loadNativeAd() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // The fragment itself receives the load, render and click callbacks as the
        // NativeExpressADListener.
        nativeAd = new NativeExpressAD(getActivity(), adSize,"YOUR_AD_POSITION_ID", this);
        // Policy 1 passes straight through getVideoPlayPolicy, so the Wi-Fi check is never reached
        // from here.
        nativeAd.setVideoPlayPolicy(getVideoPlayPolicy(1, getActivity()));
        nativeAd.loadAD(AD_COUNT);
    }

    /**
     * The presenter is attached here; initParam recreates it, with the circle id kept in the
     * arguments, if it is missing.
     */
    public static CircleChildFragment newInstance(String circleId) {
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        CircleChildFragment fragment = new CircleChildFragment();
        fragment.setPresenter(new CircleArticlePresenter(fragment, RepositoryFactory.getCircleRepository()));
        fragment.circleId = circleId;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page 1 and later pages report failure to different refresh-layout calls. A failed later page
     * steps pageNumber back, so the next load-more asks for it again.
     */
    @Override
    public void getCircleArticleError(String msg) {
        AppUtils.showMessage(msg);
        if (pageNumber == 1) {
            circleChildSrl.finishRefresh(false);
        } else if (pageNumber > 1) {
            pageNumber--;
            circleChildSrl.finishLoadMore(false);
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void initParam() {
        // Only a fragment built without newInstance, such as one the framework re-creates through
        // the no-argument constructor, arrives here with a null presenter; circleId is then read
        // back from the arguments.
        if (presenter == null && getArguments() != null) {
            circleId = getArguments().getString("circleId");
            setPresenter(new CircleArticlePresenter(this, RepositoryFactory.getCircleRepository()));
        }
        gson = new Gson();
        // circleApi is given handler, whose cases 16 and 17 match the request codes used with
        // circleApi in this class.
        circleApi = new ApiRequester(handler, getActivity());

        // Item type picks the layout: 1 article, 2 video, 3 ad video (the items onADLoaded
        // builds), and any other type falls back to the video layout.
        adapter = new SquareArticleAdapter(activity, articles, new MultiItemTypeSupport<SquareArticle>() {
            @Override
            public int getItemViewType(int position, SquareArticle item) {
                return item.getType();
            }

            @Override
            public int getLayoutId(int type) {
                if (type == 1) {
                    return R.layout.item_square_article;
                } else if (type == 2) {
                    return R.layout.item_square_video;
                } else if (type == 3) {
                    return R.layout.item_ad_video;
                } else {
                    return R.layout.item_square_video;
                }
            }
        }, this);

        layoutManager = new LinearLayoutManager(activity);
        circleChildRv.setLayoutManager(layoutManager);
        circleChildRv.setNestedScrollingEnabled(false);
        circleChildRv.setAdapter(adapter);
        circleChildSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request so that getCircleArticleError can step it back if this
                // page fails.
                pageNumber++;
                presenter.loadCircleArticle(circleId, pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, which makes showCircleArticle replace the
                // list instead of appending to it.
                pageNumber = 1;
                presenter.loadCircleArticle(circleId, pageNumber);
            }
        });

        // The exposure band runs 220dp either side of the screen's vertical middle; on a
        // 1920px-tall screen at density 3 that is about 300px to 1620px.
        int centerTop = ScreenUtils.getDisplayMetrics(activity).heightPixels / 2 - ScreenUtils.dp2px(activity, 220.0F);
        int centerFloor = ScreenUtils.getDisplayMetrics(activity).heightPixels / 2 + ScreenUtils.dp2px(activity, 220.0F);
        videoHelper = new ExposureHelper(R.id.item_sq_article_sgv, centerTop, centerFloor);
        circleChildRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisible;
            int lastVisible;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                videoHelper.onScrollStateChanged(recyclerView, newState);

                // Load-more is re-enabled only after scrolling has stopped and the list cannot
                // move further down, that is, when it rests at the bottom.
                if (!loadMoreEnabled && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(!recyclerView.canScrollVertically(1)) {
                        loadMoreEnabled = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // videoHelper receives the visible range and its span; for example, rows 3 to 7
                // give a span of 4.
                if (!scrollLocked)
                     videoHelper.onScroll(recyclerView, firstVisible, lastVisible, lastVisible - firstVisible);
            }
        });


        // Requests the first page; presenter is null only when the fragment had neither a
        // presenter nor arguments.
        if (presenter != null) {
            presenter.loadCircleArticle(circleId, pageNumber);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: " + list.size());
        // Load-more stays disabled until the scroll listener sees the list idle at its bottom.
        loadMoreEnabled = false;
        int offsetSize = adViews.size();
        for (int i = 0; i < list.size(); i++) {
            // Each ad already inserted shifts later slots by one, hence the extra + i: ad 0 goes
            // to 4 and ad 1 to 9 (4 + 4 + 1).
            int position = FIRST_AD_POSITION + ITEMS_PER_AD * i + i;
            // Stops at the first ad whose slot lies at or beyond the current end of adArticles, so
            // the remaining ads in the batch are skipped as well.
            if (position >= adArticles.size()) {
                break;
            }

            NativeExpressADView neam = list.get(i);
            // Only ads whose bound data reports pattern type 2 get mediaListener, which logs their
            // video events.
            if (neam.getBoundData().getAdPatternType() == 2) {
                neam.setMediaListener(mediaListener);
            }
            adPositions.put(neam, position);
            Log.e("videoList", adArticles.size()+"");
            SquareArticle s = new SquareArticle();
            s.setType(3);;
            s.setObject(list.get(i));
            // The ad item carries the ad view as its object and has type 3, which the adapter maps
            // to the ad video layout.
            adArticles.add(position, s);
            Log.e("videoList", adArticles.size()+"");

            Log.d(TAG,
                    i
                            + ": eCPMLevel = "
                            + neam.getBoundData().getECPMLevel()
                            + " , videoDuration = "
                            + neam.getBoundData().getVideoDuration());
        }
        // On page 1 the list becomes adArticles alone; on later pages adArticles is appended after
        // what is already shown.
        if (pageNumber==1) {
            articles.clear();
            articles.addAll(adArticles);
        } else {
            articles.addAll(adArticles);
        }
        adapter.notifyDataSetChanged();
        // adViews keeps every ad view received across all loads.
        adViews.addAll(list);
    }

    @Override
    public void onNoAD(AdError error) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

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
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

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
    public int getLayout() {
        return R.layout.fragment_circle_child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void showCircleArticle(SquareHome response) {
        // A null response or null data is treated as a failed load for the current page.
        if (response != null && response.getData() != null) {
            // Each response starts from an empty adArticles, so ads from earlier loads are not
            // carried into the next insertion.
            adArticles.clear();
            if (pageNumber == 1) {
                articles.clear();
                articles.addAll(response.getData());
                circleChildSrl.finishRefresh();
            } else {
                articles.addAll(response.getData());
                circleChildSrl.finishLoadMore();
            }

            // Fewer than 10 items is taken as the last page, so load-more is closed with no more
            // data, even on page 1.
            if (response.getData().size() < 10) {
                circleChildSrl.finishLoadMoreWithNoMoreData();
            }

            // The empty-state view is toggled only for page 1; an empty later page leaves it
            // unchanged.
            if (pageNumber == 1) {
                if (response.getData().size() == 0) {
                    circleChildLlNone.setVisibility(View.VISIBLE);
                } else {
                    circleChildLlNone.setVisibility(View.GONE);
                }
            }

            adapter.notifyDataSetChanged();
        } else if (pageNumber == 1) {
            circleChildSrl.finishRefresh(false);
        } else {
            circleChildSrl.finishLoadMore(false);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the fragment was removed is dropped too.
            if (msg.arg1 == -1 || !isAdded())
                return;
            // Cases match the request codes: 16 comes from the complaint tap in
            // onFragmentInteraction, and 17 from submitting the complaint dialog.
            switch (msg.what) {
                case 16://获取用户投诉的选项
                    // msg.obj is parsed as JSON text, and a ret of 200 is the only value treated
                    // as success.
                    ComplainDTO complainResponse = gson.fromJson(msg.obj.toString(), ComplainDTO.class);
                    if (complainResponse.getRet() == 200) {
                        UserOpinionDialog.show(getActivity(), complainResponse.getData(), new OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(Bundle data) {
                                String type = data.getString("type");
                                switch (type) {
                                    case "commit":
                                        // Submits with the uid and wid saved when the complaint
                                        // was started; the reply comes back as case 17.
                                        circleApi.requestComplainUp(17, selectedUid, selectedWid, data.getString("value"));
                                        break;
                                }
                            }
                        });
                    }
                    break;
                case 17:
                    BaseResultDTO modifyResponse = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // The server message is shown either way, but the dialog is closed only on
                    // success.
                    if (modifyResponse.getRet() == 200) {
                        AppUtils.showMessage(modifyResponse.getMsg());
                        UserOpinionDialog.dismissw();
                    } else {
                        AppUtils.showMessage(modifyResponse.getMsg());
                    }
                    break;
            }

        }
    };

    @Override
    public void onFragmentInteraction(Bundle data) {
        // type must be set, because a switch on a null String throws NullPointerException; unknown
        // types do nothing.
        String type = data.getString("type");
        switch (type) {
            case "jumpVideo":
                // The video screen receives only the wid of the tapped item.
                startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid", data.getString("wid")));
                break;
            case "tousu":
                // Saved for the submit that handler case 16 makes after the options arrive.
                selectedWid = data.getString("wid");
                selectedUid = data.getString("uid");
                circleApi.requestUserComplain(16, data.getString("uid"));
                break;
            case "jumpUserDetail":
                // The current video is paused before the user detail screen is added.
                if (videoHelper!=null && videoHelper.getCurrentPlayer()!=null) {
                    videoHelper.getCurrentPlayer().onVideoPause();
                }
                activity.add(UserDetailFragment.newInstance(data.getString("uid")), null);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming invisible pauses the video; becoming visible does not resume it.
        if (!isVisibleToUser) {
            if (videoHelper!=null && videoHelper.getCurrentPlayer()!=null) {
                videoHelper.getCurrentPlayer().onVideoPause();
            }
        }
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        if (videoHelper!=null && videoHelper.getCurrentPlayer()!=null) {
            videoHelper.getCurrentPlayer().onVideoPause();
        }
    }

    /**
     * 描述视频播放器属性，便于调试日志的输出
     */
    private String describeVideoPlayer(AdData.VideoPlayer vp) {
        // Returns null when the ad has no video player, and string concatenation then logs it as
        // the text null.
        if (vp != null) {
            return "state:"
                    + vp.getVideoState()
                    + ",duration:"
                    + vp.getDuration()
                    + ",position:" + vp.getCurrentPosition();
        } else {
            return null;
        }
    }

    /**
     * Attached only to pattern-type-2 ads in onADLoaded; each callback only writes to the log.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoCached: " + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: " + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: " + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading: " + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: " + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady: " + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: " + describeVideoPlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases playback held by the shared GSYVideoManager when this fragment is destroyed.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void setPresenter(@NonNull CircleContract.CircleArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShow() {
        super.onShow();
    }
}
