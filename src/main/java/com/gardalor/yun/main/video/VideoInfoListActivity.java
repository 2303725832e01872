/*
 * Shows a vertically paged feed of videos, one screen per swipe, loaded page by page with
 * pull-to-refresh and load-more, and can splice native express ads from the ad SDK into it. Each
 * ApiRequester call takes a request code as its first argument, and the reply is handled by the
 * case with that code in messageHandler, which parses the JSON with Gson and updates the adapter
 * or opens a dialog. New rows are staged in pendingVideoItems and then appended, while pageIndex
 * and hasMoreVideos track paging across onLoadMore, onRefresh and the handler. An ad load sets
 * adType before it starts, and onADLoaded uses adType to pick which list to fill; it reloads until
 * that list reaches its target, then requests videos or inserts the ads.
 */
package com.gardalor.yun.main.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.config.UserConfig;
import com.gardalor.yun.util.RecyclerAutoPlay;
import com.gardalor.yun.util.EventTracker;
import com.gardalor.yun.data.entity.BaseResultDTO;
import com.gardalor.yun.data.entity.ComplainDTO;
import com.gardalor.yun.data.entity.SendFlowerBean;
import com.gardalor.yun.data.entity.UserInfoDTO;
import com.gardalor.yun.data.entity.VideoInfoListDTO;
import com.gardalor.yun.data.entity.VideoMultiListDTO;
import com.gardalor.yun.main.activity.RechargeActivity;
import com.gardalor.yun.main.adapter.VideoInfoAdapter;
import com.gardalor.yun.main.dialog.SendFlowersDialog;
import com.gardalor.yun.main.dialog.UserOpinionDialog;
import com.gardalor.yun.main.dialog.VideoVipDialog;
import com.gardalor.yun.main.fragment.UserDetailFragment;
import com.gardalor.yun.main.view.AiNormalGSYVideoPlayer;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseActivity;

/**
 * Acts as its own ad, refresh, load-more and row-click listener, so every one of those callbacks
 * arrives on the UI thread of this activity.
 */
public class VideoInfoListActivity extends BaseActivity implements
        ApiCodes,
        NativeExpressAD.NativeExpressADListener,
        OnLoadMoreListener,
        OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Sends every server request; its replies come back through messageHandler, tagged with the
     * request code passed in.
     */
    private ApiRequester presenter;
    private Gson gson;
    private VideoInfoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerAutoPlay videoPlayHelper;
    private NativeExpressAD videoAdLoader;
    private NativeExpressAD feedAdLoader;
    private NativeExpressAD patchAdLoader;

    /**
     * Number of flowers chosen in the flower dialog, parsed from the dialog's "value" string just
     * before the send request.
     */
    private int flowersToSend;
    /**
     * Adapter index of the row whose flower or complaint button was tapped last; the asynchronous
     * dialog callbacks read it later to find the author and work id.
     */
    private int clickedPosition;
    /**
     * First visible adapter index as of the last scroll; onConfigurationChanged uses it to find
     * the player to rotate.
     */
    private int playingPosition;
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    public static final int MAX_VIDEO_DURATION_SECONDS = 30;
    /**
     * Staging buffer of rows: video replies and ad inserts are collected here, appended to the
     * adapter in one call, and then cleared.
     */
    private List<VideoMultiListDTO> pendingVideoItems = new ArrayList<>();
    boolean isAdShowing = false;
    private List<NativeExpressADView> videoAdViews = new ArrayList<>();
    private List<NativeExpressADView> feedAdViews = new ArrayList<>(); // 广告list
    private List<NativeExpressADView> patchAdViews = new ArrayList<>();
    /**
     * Index at which each ad view was inserted into pendingVideoItems; onADClosed looks it up to
     * remove that ad.
     */
    private HashMap<NativeExpressADView, Integer> adPositionMap = new HashMap<>();
    private HashMap<NativeExpressADView, Integer> videoAdPositions = new HashMap<>();
    /**
     * Sent with every video-list request; it is 1 only when the "is_youth" extra is exactly "1",
     * otherwise 0.
     */
    private int isYouthMode = 0;
    private boolean isFetching = false;
    private boolean isVideoAdLoaded = false;
    /**
     * Cleared when a page returns fewer than 5 videos, which makes the next load-more report that
     * there is no more data.
     */
    private boolean hasMoreVideos = true;
    /**
     * Set false when video ads are inserted, and set back to true once scrolling stops at the
     * bottom of the list.
     */
    private boolean isIdle = true;

    /**
     * 1-based page number of the last video request; page 1 replaces the adapter contents instead
     * of appending to them.
     */
    private int pageIndex = 1;
    /**
     * Tells onADLoaded which loader the batch came from: 1 feed, 2 video, 3 patch; each load
     * method sets it before calling loadAD.
     */
    private int adType = 1;

    public static final int PLAYER_SCREEN_TYPE = 2;
    private boolean isRechargeShown = false;
    /**
     * Recharge flow counts as finished only when both the request code and the result code equal
     * this value.
     */
    public static int REQUEST_RECHARGE = 4375;
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 of -1 are ignored, except that a failed later page of videos steps
            // pageIndex back; so are replies after the activity was destroyed. Every other case
            // parses msg.obj as JSON, so msg.obj must be non-null.
            if (msg.arg1 == -1 && msg.what == 7 && pageIndex > 1) {
                pageIndex--;
            }
            if (msg.arg1 != -1 && !isDestroyed()) {
                switch (msg.what) {
                    // User-info reply, requested from onResume after the "change_vip" flag is
                    // seen.
                    case 1:
                        UserInfoDTO userInfoHttpBean = gson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        if (userInfoHttpBean.getRet() == 200) {
                            // VIP needs both a positive level and a positive day count; only a
                            // gained VIP reloads the list, and a lost VIP just stores false.
                            if (userInfoHttpBean.getData().getLevel() > 0 && userInfoHttpBean.getData().getDays() > 0) {
                                SPUtils.getInstance().put("isVip", true);
                                onRefresh(mSmartRefresh);
                            } else {
                                SPUtils.getInstance().put("isVip", false);
                            }
                        }
                        break;
                    case 7:
                        VideoInfoListDTO videoBean = gson.fromJson(msg.obj.toString(), VideoInfoListDTO.class);
                        if (videoBean.getRet() == 200) {
                            Log.e("视频", "视频加载成功,获取" + videoBean.getData().getList().size() + "条数据");
                            // Pages are treated as full at 5 items, so a short page ends paging;
                            // for example, a page of 3 sets hasMoreVideos false.
                            if (videoBean.getData().getList().size() < 5) {
                                hasMoreVideos = false;
                            } else {
                                hasMoreVideos = true;
                            }
                            for (int i = 0; i < videoBean.getData().getList().size(); i++) {
                                // 1801 marks a video row; the scroll listener and
                                // onConfigurationChanged test this type before touching a player.
                                VideoMultiListDTO videoMultiListDTO = new VideoMultiListDTO(1801, videoBean.getData().getList().get(i));
                                pendingVideoItems.add(videoMultiListDTO);
                            }

                            // A first-page reply clears the adapter before adding rows, so a
                            // refresh or recharge reload replaces the list instead of appending to
                            // it.
                            if (pageIndex == 1) {
                                adapter.setNewInstance((List<VideoMultiListDTO>) null);
                            }
                            adapter.addData((Collection) pendingVideoItems);
                            pendingVideoItems.clear();
                        }
                        break;
                    case 13:
                        SendFlowerBean sendFlowerBean = gson.fromJson(msg.obj.toString(), SendFlowerBean.class);
                        // The flower dialog answers through a Bundle; only the "send" type fires
                        // the send request, with code 14.
                        SendFlowersDialog.show(VideoInfoListActivity.this, sendFlowerBean, new OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(Bundle data) {
                                switch (data.getString("type")) {
                                    case "send":
                                        // clickedPosition was set in onItemChildClick before code
                                        // 13 was requested, so it identifies the tapped video's
                                        // author and work.
                                        VideoInfoListDTO.DataBean.ListBean listsBean = (VideoInfoListDTO.DataBean.ListBean) ((VideoMultiListDTO) (adapter.getData().get(clickedPosition))).getObject();
                                        flowersToSend = Integer.parseInt(data.getString("value"));
                                        presenter.sendFlower(14, listsBean.getUser().getUid(), listsBean.getWorks().getId(), flowersToSend);
                                        break;
                                }
                            }
                        });
                        break;
                    case 14:
                        BaseResultDTO infoBean = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        // The server's message is shown whether the send succeeded or not.
                        if (infoBean.getRet() == 200) {
                            AppUtils.showToast(infoBean.getMsg());
                        } else {
                            AppUtils.showToast(infoBean.getMsg());
                        }
                        break;
                    case 16:
                        ComplainDTO complainBean = gson.fromJson(msg.obj.toString(), ComplainDTO.class);
                        if (complainBean.getRet() == 200) {
                            // The complaint dialog opens only on success; a "commit" answer
                            // submits the chosen reason with code 17.
                            UserOpinionDialog.show(VideoInfoListActivity.this, complainBean.getData(), new OnFragmentInteractionListener() {
                                @Override
                                public void onFragmentInteraction(Bundle data) {
                                    switch (data.getString("type")) {
                                        case "commit":
                                            VideoInfoListDTO.DataBean.ListBean listsBean = (VideoInfoListDTO.DataBean.ListBean) ((VideoMultiListDTO) (adapter.getData().get(clickedPosition))).getObject();
                                            presenter.requestComplainUp(17, listsBean.getUser().getUid(), listsBean.getWorks().getId(), data.getString("value"));
                                            break;
                                    }
                                }
                            });
                        }
                        break;
                    case 17:
                        BaseResultDTO infoBean2 = gson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        // The complaint dialog is closed only after the server accepts the
                        // complaint; on failure it stays open with the message shown.
                        if (infoBean2.getRet() == 200) {
                            AppUtils.showToast(infoBean2.getMsg());
                            UserOpinionDialog.dismissw();
                        } else {
                            AppUtils.showToast(infoBean2.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public int getContent() {
        return R.id.video_content;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_info_list;
    }

    @Override
    public void initParam() {
        setStatusBarColor2(0, false);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        gson = new Gson();
        presenter = new ApiRequester(messageHandler, this);

        // A missing or empty "is_youth" extra only logs the default; any value other than "1" also
        // leaves the mode at 0.
        if (StringUtils.isEmpty((CharSequence) getIntent().getStringExtra("is_youth"))) {
            Log.e("is_young_model", String.valueOf(isYouthMode));
        } else if (getIntent().getStringExtra("is_youth").equals("1")) {
            isYouthMode = 1;
        }

        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnRefreshListener((OnRefreshListener) this);
        mSmartRefresh.setOnLoadMoreListener((OnLoadMoreListener) this);

        // A band 200dp tall centred on the screen is given to the auto-play helper; for example,
        // on a 2000px screen at density 3 it is 700px to 1300px.
        int initialTop = (CommonUtil.getScreenHeight(this) / 2) - CommonUtil.dip2px(this, 100);
        int initialBottom = (CommonUtil.getScreenHeight(this) / 2) + CommonUtil.dip2px(this, 100);
        videoPlayHelper = new RecyclerAutoPlay(R.id.video_play_ngv, initialTop, initialBottom);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(layoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper(); // 垂直方向滑行效果（一次只滑一屏）
        pagerSnapHelper.attachToRecyclerView(mRecyclerview);
        // The adapter reports playback events here: starts are counted on the server, stops posted
        // with code 15, and a VIP purchase opens recharge.
        adapter = new VideoInfoAdapter(null, this, new VideoInfoAdapter.VideoActionListener() {
            @Override
            public void onVideoStarted(String wid, int isInCinema, String vid, int pid) {
                Log.e("getVideoComplete", wid);
                presenter.postStatisticsVideo(10, wid, isInCinema);
                UserConfig.recordVideoComplete();
                // Cinema videos prompt the VIP dialog when the stored "vip" int is not positive;
                // this is a different key from the "isVip" boolean used elsewhere.
                if (isInCinema == 1 && SPUtils.getInstance().getInt("vip") <= 0) {
                    VideoVipDialog.showDialog(VideoInfoListActivity.this, vid, new OnFragmentInteractionListener() {
                        @Override
                        public void onFragmentInteraction(Bundle bundle) {
                            if ("order".equals(bundle.getString("type"))) {
                                // Choosing to order passes the work id wid, which onVideoSelected
                                // then parses as an int.
                                onVideoSelected(wid);
                            }
                        }
                    });
                }
            }

            @Override
            public void onVideoStopped(String vid) {
                presenter.postWorkLook(15, vid);
            }

            @Override
            public void onVideoSelected(String videoID) {
                SPUtils.getInstance().put("LAST_LOOK", Integer.parseInt(videoID));// 记录上次播放的视频id
                // Recharge is started with startActivity, so onActivityResult is not invoked for
                // this launch.
                startActivity(new Intent(VideoInfoListActivity.this, RechargeActivity.class));
            }
        });

        mRecyclerview.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty_video_list);
        // Must be set before any ad loader is created when the app runs ad views in more than one
        // process.
        MultiProcessFlag.setMultiProcess(true);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                videoPlayHelper.onScrollStateChanged(recyclerView, newState);
                // Reaching the end of the list while idle re-enables isIdle after video ads had
                // cleared it.
                if (!isIdle && newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    isIdle = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both the playing and the first-visible index come from the first visible row, so
                // they always agree after a scroll.
                playingPosition = layoutManager.findFirstVisibleItemPosition();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Auto-play tracking is updated only while the first visible row is a video row.
                if (!isAdShowing) {
                    if (adapter.getItemViewType(firstVisiblePosition) == 1801) {
                        videoPlayHelper.setScrollInfo(recyclerView, firstVisiblePosition, lastVisiblePosition, 1);
                    }
                }
                // Both 1802 and 1803 count as ad rows here.
                if (adapter.getItemViewType(firstVisiblePosition) == 1802 || adapter.getItemViewType(firstVisiblePosition) == 1803) {
                    if (!SPUtils.getInstance().getBoolean("isVip")) {
                        GSYVideoManager.onPause();// 非会员滑到广告时暂停视频
                    }
                }
            }
        });
        // Only these child views reach onItemChildClick; registering them is required for the
        // listener set next to fire.
        adapter.addChildClickViewIds(R.id.btn_send, R.id.video_play_iv_back, R.id.video_play_iv_feed, R.id.video_play_rel_pic);
        adapter.setOnItemChildClickListener(this);
        // The first page loads as soon as setup ends, filtered by the "wid" extra and the youth
        // mode.
        presenter.getVideoList(7, getIntent().getStringExtra("wid"), pageIndex, isYouthMode);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (hasMoreVideos) {
            // The page is advanced before the request; if the request fails, the handler steps
            // pageIndex back so the same page is fetched again.
            pageIndex++;
            pendingVideoItems.clear();
            // The footer is released at once rather than when the reply arrives.
            mSmartRefresh.finishLoadMore();
            presenter.getVideoList(7, getIntent().getStringExtra("wid"), pageIndex, isYouthMode);
        } else {
            // Once a short page has been seen, the footer shows its no-more-data state and makes
            // no request.
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 and clearing the adapter first means the reply replaces the list,
        // and releasing the videos stops playback of rows being removed.
        pageIndex = 1;
        adapter.setNewInstance((List<VideoMultiListDTO>) null);
        GSYVideoManager.releaseAllVideos();
        presenter.getVideoList(7, getIntent().getStringExtra("wid"), pageIndex, isYouthMode);
        // The header closes without waiting for the reply.
        mSmartRefresh.finishRefresh();
    }

    private int getMinVideoDuration() {
        // Both duration getters fall back to 0 when the extra is absent.
        return getIntent().getIntExtra("minVideoDuration", 0);
    }

    private int getMaxVideoDuration() {
        return getIntent().getIntExtra("maxVideoDuration", 0);
    }

    /**
     * With both values at 4, ads go to indices 4, 9, 14, and so on, leaving four rows before each
     * ad.
     */
    public static int AD_FIRST_POSITION = 4;
    public static int AD_POSITION_STEP = 4;

    /**
     * Maps a requested policy to the play policy handed to the ad SDK: 1 gives 1, 2 gives 2, and
     * any other value gives 0.
     */
    public static int getPlayPolicy(int playPolicy, Context context) {
        int VIDEO_POLICY_MANUAL = 0;
        int VIDEO_POLICY_AUTO = 1;
        int VIDEO_POLICY_ALWAYS = 2;
        if (playPolicy == VIDEO_POLICY_AUTO)
            return 1;
        // Manual policy depends on Wi-Fi: connected Wi-Fi gives 1, otherwise 2; context must not
        // be null on this path.
        if (playPolicy == VIDEO_POLICY_MANUAL) {
            // WiFi已连接返回1，否则返回2
            ConnectivityManager connectivityManager = (ConnectivityManager) (context
                    .getSystemService(CONNECTIVITY_SERVICE));
            NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isWifi = activeNetInfo != null && activeNetInfo.isConnected();
            return isWifi ? 1 : 2;
        }
        if (playPolicy == VIDEO_POLICY_ALWAYS) {
            return 2;
        }
        return 0;
    }

    private void loadVideoAd() {
        // adType is set before loadAD so the shared onADLoaded callback fills videoAdViews.
        adType = 2;
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        videoAdLoader = new NativeExpressAD(this, adSize, "YOUR_VIDEO_AD_POS_ID", VideoInfoListActivity.this);
        videoAdLoader.setMinVideoDuration(5);
        // Video ads may last from 5 to 60 seconds, since 30 + 30 = 60.
        videoAdLoader.setMaxVideoDuration(MAX_VIDEO_DURATION_SECONDS + 30);
        videoAdLoader.setVideoPlayPolicy(getPlayPolicy(1, VideoInfoListActivity.this));
        // Asks for 2 ads per call, matching the target of 2 that onADLoaded checks for
        // videoAdViews.
        videoAdLoader.loadAD(2);
    }

    private void loadFeedAd() {
        adType = 1;
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        feedAdLoader = new NativeExpressAD(this, adSize, "YOUR_FEED_AD_POS_ID", VideoInfoListActivity.this);
        // Feed ads use the SDK's default durations and ask for 5 per call, matching the feed
        // target of 5.
        feedAdLoader.loadAD(5);
    }

    private void loadPatchAd() {
        adType = 3;
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        patchAdLoader = new NativeExpressAD(this, adSize, "YOUR_PATCH_AD_POS_ID", VideoInfoListActivity.this);
        // Patch ads are limited to 10 to 30 seconds and ask for 5 per call.
        patchAdLoader.setMinVideoDuration(10);
        patchAdLoader.setMaxVideoDuration(MAX_VIDEO_DURATION_SECONDS);
        patchAdLoader.setVideoPlayPolicy(getPlayPolicy(1, VideoInfoListActivity.this));
        patchAdLoader.loadAD(5);
    }

    private String buildVideoPlayerInfo(AdData.VideoPlayer videoPlayer) {
        // Returns null when the ad has no video player, so the caller appends the text "null".
        if (videoPlayer == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("state:").append(videoPlayer.getVideoState()).append(",");
        sb.append("duration:").append(videoPlayer.getDuration()).append(",");
        sb.append("position:").append(videoPlayer.getCurrentPosition());
        return sb.toString();
    }

    private String buildAdInfo(NativeExpressADView adView) {
        AdData gdtAdData = adView.getBoundData();
        if (gdtAdData != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("title:").append(gdtAdData.getTitle()).append(",");
            sb.append("desc:").append(gdtAdData.getDesc()).append(",");
            sb.append("patternType:").append(gdtAdData.getAdPatternType());
            // Only pattern type 2 appends the video-player state to the logged info.
            if (gdtAdData.getAdPatternType() == 2) {
                sb.append(", video info: ").append(buildVideoPlayerInfo(gdtAdData.getProperty(AdData.VideoPlayer.class)));
            }
            return sb.toString();
        }
        return null;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "onADLoaded: " + adList.size());
        // Feed batches accumulate until 5 ads are held, then the current page of videos is
        // requested; for example, batches of 3 and 3 give 6 and trigger the request.
        if (adType == 1) {
            Log.e("腾讯图片广告", "腾讯广告加载成功,获取" + adList.size() + "条数据");
            // A list that already reached its target is emptied before the new batch, so each
            // round starts fresh.
            if (feedAdViews.size() >= 5) {
                feedAdViews.clear();
            }
            feedAdViews.addAll(adList);
            if (feedAdViews.size() < 5) {
                loadFeedAd();
            } else {
                presenter.getVideoList(7, getIntent().getStringExtra("wid"), pageIndex, isYouthMode);
            }
        } else if (adType == 2) {
            Log.e("腾讯视频广告", "腾讯广告加载成功,获取" + adList.size() + "条数据");
            // The video list is emptied only when it holds more than 2 ads, unlike the feed and
            // patch lists, which are emptied at 5 or more.
            if (videoAdViews.size() > 2) {
                videoAdViews.clear();
            }
            videoAdViews.addAll(adList);
            if (videoAdViews.size() < 2) {
                loadVideoAd();
            } else {
                // Inserting video ads clears isIdle until the list is scrolled to its end.
                isIdle = false;
                int gotAdNum = videoAdViews.size();
                isVideoAdLoaded = true;
                // Only the batch just received is inserted, not everything held in videoAdViews.
                addAdViewsToList(adList);
            }
        } else if (adType == 3) {
            Log.e("腾讯视频贴片广告", "腾讯广告加载成功,获取" + adList.size() + "条数据");
            if (patchAdViews.size() >= 5) {
                patchAdViews.clear();
            }
            patchAdViews.addAll(adList);
            if (patchAdViews.size() < 5) {
                loadPatchAd();
            } else {
                presenter.getVideoList(7, getIntent().getStringExtra("wid"), pageIndex, isYouthMode);
            }
        }
    }

    @Override
    public void onNoAD(AdError error) {
        // With no ad to show, the flag is reset and the videos are still requested, so the feed
        // loads without ads.
        isVideoAdLoaded = false;// 广告加载完毕，重置标志位
        Log.i("VideoAd",
                String.format("onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));
        presenter.getVideoList(7, getIntent().getStringExtra("wid"), pageIndex, isYouthMode);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i("VideoAd", "onRenderSuccess: " + adView.toString() + ", adInfo: " + buildAdInfo(adView));
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i("VideoAd", "onRenderFail: " + adView.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i("VideoAd", "onADExposure: " + adView.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i("VideoAd", "onADClicked: " + adView.toString());
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i("VideoAd", "onADClosed: " + adView.toString());
        if (adapter != null) {
            // The ad must have been recorded in adPositionMap by addAdViewsToList, since the
            // stored index is unboxed into an int.
            int position = adPositionMap.get(adView);
            adapter.removeAdAt(position, adView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i("VideoAd", "onADLeftApplication: " + adView.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i("VideoAd", "onADOpenOverlay: " + nativeExpressADView.toString());
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Log.i("VideoAd", "onADCloseOverlay");
    }

    /**
     * 更新广告集合数据
     */
    private void addAdViewsToList(List<NativeExpressADView> adViews) {
        for (int i = 0; i < adViews.size(); i++) {
            // Adds i so that each earlier insert is counted: ad i lands at 4 + 5i, which leaves
            // four rows between ads after the inserts shift later rows.
            int thePosition = AD_FIRST_POSITION + AD_POSITION_STEP * i + i;
            // The bound grows by one with each insert; for example, with 10 rows and 2 ads, index
            // 4 is used (size 11), then index 9 (size 12).
            if (thePosition < pendingVideoItems.size()) {
                NativeExpressADView adView = adViews.get(i);
                int patternType = adView.getBoundData().getAdPatternType();
                // The stored index is relative to pendingVideoItems at the time of insertion.
                adPositionMap.put(adView, thePosition);
                Log.e("videoList", pendingVideoItems.size() + "");
                VideoMultiListDTO videoMultiListDTO = new VideoMultiListDTO(1802, adViews.get(i));
                pendingVideoItems.add(thePosition, videoMultiListDTO);
                Log.e("videoList", pendingVideoItems.size() + "");
                Log.d(TAG, i + ": eCPMLevel = " + adView.getBoundData().getECPMLevel() + " , videoDuration = " + adViews.get(i).getBoundData().getVideoDuration());
            }
        }
        // Page 1 replaces the adapter contents before the staged rows are added; later pages only
        // append.
        if (pageIndex == 1) {
            adapter.setNewInstance((List<VideoMultiListDTO>) null);
        }
        adapter.addData((Collection) pendingVideoItems);
        Log.e("mAdapter", adapter.getData().size() + "");
        pendingVideoItems.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
        // The flag is cleared before the user info is fetched, so the VIP state is checked once
        // per change; a confirmed VIP then triggers a refresh from case 1.
        if (SPUtils.getInstance().getBoolean("change_vip")) {
            SPUtils.getInstance().put("change_vip", false);
            GSYVideoManager.releaseAllVideos();
            presenter.requestUserInfo(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Video and patch ad views are destroyed here; feed ad views are not.
        if (videoAdViews != null) {
            for (NativeExpressADView ad : videoAdViews) {
                ad.destroy();
            }
        }
        if (patchAdViews != null) {
            for (NativeExpressADView ad : patchAdViews) {
                ad.destroy();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields, so mRecyclerview and mSmartRefresh are null before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // When a player is in full screen, Back only leaves full screen and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter0, @NonNull View view, int position) {
        // The row is read from the adapter passed to the callback; its object is cast to a video
        // item by every branch except the back button.
        VideoMultiListDTO videoMultiListDTO = (VideoMultiListDTO) adapter0.getData().get(position);
        switch (view.getId()) {
            case R.id.video_play_iv_feed:
                // The position is saved so the complaint dialog opened by the code-16 reply can
                // find this video's author and work.
                clickedPosition = position;
                VideoInfoListDTO.DataBean.ListBean listBean = (VideoInfoListDTO.DataBean.ListBean) videoMultiListDTO.getObject();
                presenter.requestUserComplain(16, listBean.getUser().getUid());
                EventTracker.trackComplaint(this);
                break;
            case R.id.video_play_iv_back:
                finish();
                break;
            case R.id.btn_send:
                clickedPosition = position;
                presenter.getSendFlowerInfo(13);
                break;
            case R.id.video_play_rel_pic:

                // Opens the author's profile fragment through the base activity's add method.
                add(UserDetailFragment.newInstance(((VideoInfoListDTO.DataBean.ListBean) videoMultiListDTO.getObject()).getUser().getUid()), null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching recharge result reloads page 1; the adapter is cleared when the reply
        // arrives, because pageIndex is 1.
        if (requestCode == REQUEST_RECHARGE && resultCode == REQUEST_RECHARGE) {
            pageIndex = 1;
            presenter.getVideoList(7, getIntent().getStringExtra("wid"), pageIndex, isYouthMode);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player is looked up only when the last first-visible row is a video row; rotation is
        // then forwarded to it with the adapter's orientation helper.
        if (adapter.getItemViewType(playingPosition) == 1801) {
            AiNormalGSYVideoPlayer gsyVideoPlayer = (AiNormalGSYVideoPlayer) adapter.getViewByPosition(playingPosition, R.id.video_play_ngv);
            gsyVideoPlayer.onConfigurationChanged(this, newConfig, adapter.orientationUtils, true, true);
        }
    }
}
