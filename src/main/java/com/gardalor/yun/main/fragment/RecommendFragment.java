/*
 * Shows the recommendation feed: a banner carousel and a two-column grid of works grouped under
 * section headers, refreshed by pull-down, with native express ads inserted when they load.
 * initParam builds the grid, requests data through ApiRequester and runs a once-per-day youth
 * dialog check. The reply comes back on the Handler, which parses the JSON into RecommendBean,
 * rebuilds dataList and pushes it into the adapter. onADLoaded inserts ad rows into that same
 * dataList and resubmits it, so dataList is the one list both paths change. Taps on works, banner
 * slides and the top or bottom images open other screens.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.data.entity.RecommendBean;
import com.gardalor.yun.data.entity.RecommendDTO;
import com.gardalor.yun.data.entity.RecommendItemDTO;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.activity.RechargeActivity;
import com.gardalor.yun.main.adapter.RecommendMultiAdapter;
import com.gardalor.yun.main.adapter.WorksBannerAdapter;
import com.gardalor.yun.main.dialog.YouthDialog;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.gardalor.yun.main.view.RectIndicator;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

/**
 * Acts as its own listener for refresh, grid child clicks, fragment interaction and ad events, so
 * each of those registrations passes this.
 */
public class RecommendFragment extends
    BaseFragment
        implements OnRefreshListener, ApiCodes,
        OnItemChildClickListener, OnFragmentInteractionListener, NativeExpressAD.NativeExpressADListener {

  /**
   * ButterKnife fills these view fields when onCreateView binds; they are null before that and
   * after unbind.
   */
  @BindView(R.id.recyclerview) RecyclerView recyclerview;
  @BindView(R.id.banner) Banner banner;

  private RecommendMultiAdapter adapter;

  /**
   * Backing rows for the grid: header and work rows built from the API with view type 1702, plus
   * ad rows with view type 1703. It is cleared on every successful reply, so ads inserted earlier
   * disappear after a refresh.
   */
  private List<RecommendDTO> dataList = new ArrayList<>();
  private ApiRequester presenter;
  private Gson gson;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout smartRefresh;
  @BindView(R.id.iv_recommend_top)
  ImageView ivRecommendTop;
  @BindView(R.id.iv_recommend_bottom)
  ImageView ivRecommendBottom;
  @BindView(R.id.ll_recommend_vip_top)
  LinearLayout llRecommendVipTop;

  public static RecommendFragment newInstance() {
    Bundle args = new Bundle();
    RecommendFragment fragment = new RecommendFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void initParam() {
    gson = new Gson();
    // The requester posts its replies to handler, which already exists here because field
    // initializers run before initParam.
    presenter = new ApiRequester(handler, getActivity());
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    // Ad rows (type 1703) take both columns and every other row takes one, so two works sit side
    // by side. The lookup reads adapter at layout time, after the assignment below has run.
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // 广告条目占满两列
        return adapter.getItemViewType(position) != 1703 ? 1 : 2;
      }

    });
    recyclerview.setLayoutManager(gridLayoutManager);
    // Starts with no data; rows arrive through setNewInstance and addData once the request
    // returns.
    adapter = new RecommendMultiAdapter(null);
    recyclerview.setAdapter(adapter);
    recyclerview.setNestedScrollingEnabled(false);

    // Only the cover image is registered, so onItemChildClick fires only for taps on item_img.
    adapter.addChildClickViewIds(new int[]{R.id.item_img});
    adapter.setOnItemChildClickListener(this);

    // Requests the feed before the refresh listener is attached; the reply is handled later by
    // handler.
    loadData();

    //刷新
    smartRefresh.setOnRefreshListener(this);

    //获得当前时间
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the same form that is stored and
    // compared below.
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    //打印时间
    Log.d("now-day", String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day));
    SPUtils.getInstance().put("isFirstLoginToday", true);
    // On first run the dialog shows unless youth mode is on, then the first-run flag is cleared
    // and today's date is stored. Later runs compare each stored part with today and show the
    // dialog again when any part differs, so while youth mode is off it appears at most once per
    // calendar day.
    if (SPUtils.getInstance().getBoolean("isFirstLogin")) {
      if (!SPUtils.getInstance().getBoolean("isYouth")) {
        YouthDialog.showDialog(getActivity(), "", this);
      }
      SPUtils.getInstance().put("isFirstLogin", false);
      SPUtils.getInstance().put("year", String.valueOf(year));
      SPUtils.getInstance().put("month", String.valueOf(month));
      SPUtils.getInstance().put("day", String.valueOf(day));
    } else {
      // Parts are compared as strings. Example: a stored month "3" with a current month of 4 makes
      // the second test true, so the dialog shows and all three parts are overwritten.
      if (!String.valueOf(year).equals(SPUtils.getInstance().getString("year")) ||
          !String.valueOf(month).equals(SPUtils.getInstance().getString("month")) ||
          !String.valueOf(day).equals(SPUtils.getInstance().getString("day"))) {
        //启动青少年弹窗
        if (!SPUtils.getInstance().getBoolean("isYouth")) {
          YouthDialog.showDialog(getActivity(), "", this);
        }
        SPUtils.getInstance().put("year", String.valueOf(year));
        SPUtils.getInstance().put("month", String.valueOf(month));
        SPUtils.getInstance().put("day", String.valueOf(day));
      }
    }

    //添加滑动监听器
    recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canLoadMore starts true and is set false in onADLoaded; this listener only sets it back
        // to true, when scrolling stops and the list cannot scroll further down.
        if (canLoadMore) {
          //已经允许加载，无需再处理
          return;
        }
        //没在滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (!recyclerView.canScrollVertically(1)) {
            // 滚动到底部时，重新允许加载
            canLoadMore = true;
          }
        }
      }
    });
  }

  /**
   * Maps each inserted ad view to the dataList index where onADLoaded placed it.
   */
  private HashMap<NativeExpressADView, Integer> adViewPositions = new HashMap<>();

  //---------------------优量汇广告加载------------------------
  private NativeExpressAD nativeExpressAD;
  /**
   * Requests AD_COUNT ads for full-width slots whose height follows their content; results arrive
   * in onADLoaded or onNoAD on this fragment. Passing 1 to getVideoPlayPolicy always yields 1.
   */
  private void loadAd() {
    ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
    nativeExpressAD = new NativeExpressAD(getActivity(), adSize, "YOUR_NATIVE_EXPRESS_POS_ID",
        this); // 在联盟平台上申请的广告位ID
    //设置视频播放策略
    nativeExpressAD.setVideoPlayPolicy(getVideoPlayPolicy(1, getActivity()));
    nativeExpressAD.loadAD(AD_COUNT); // 加载广告
  }

  /**
   * 根据自动播放策略得出视频播放策略，仅Wi-Fi自动播放时检查Wi-Fi连接
   *
   * @param videoPolicy 自动播放策略
   * @param context
   * @return 视频播放策略
   */
  public static int getVideoPlayPolicy(int videoPolicy, Context context) {
    // Maps the autoplay policy to a play policy: 1 and 2 pass through unchanged, 0 becomes 1 when
    // the Wi-Fi network is connected and 2 otherwise, and any other input returns 0. Example:
    // policy 0 on mobile data gives 2.
    if (videoPolicy == 1) {
      return 1;
    } else if (videoPolicy == 0) {
      ConnectivityManager manager = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      return activeNetInfo != null && activeNetInfo.isConnected() ? 1
          : 2;
    } else if (videoPolicy == 2) {
      return 2;
    }
    return 0;
  }
  /**
   * A failed ad load does nothing, so the feed stays without ad rows.
   */
  @Override
  public void onNoAD(AdError error) {
  }

  @Override
  public void onADLoaded(List<NativeExpressADView> adList) {
    Log.i(TAG, "onADLoaded: " + adList.size());
    // Loading stays switched off until the scroll listener sees the bottom of the list again.
    canLoadMore = false;//取消允许加载更多
    int size = adViews.size();

    for (int i = 0; i < adList.size(); i++) {
      // Ad i goes to index 10 + 11*i, which is 10, 21, 32, 43 and 54 for five ads. Each insert
      // shifts later rows by one, so ITEMS_PER_AD content rows sit between consecutive ads.
      // Example with 25 rows: ads land at 10 and 21 (the size grows to 27), and 32, 43 and 54 are
      // skipped.
      int pos = FIRST_AD_POSITION + i * ITEMS_PER_AD + i;
      // The check uses a size that already counts earlier inserts, and a position equal to the
      // size is skipped rather than appended.
      if (pos >= dataList.size()) {
        continue;
      }
      NativeExpressADView ad = adList.get(i);
      if (ad.getBoundData().getAdPatternType() == 2) {
        // 视频广告设置播放回调
        ad.setMediaListener(mediaListener);
      }
      adViewPositions.put(ad, pos);
      Log.e("videoList",dataList.toString());
      // The ad row carries the ad view itself as its object, with view type 1703, the type the
      // span lookup widens to two columns.
      RecommendDTO recommend = new RecommendDTO(false, 1703, adList.get(i), "", "");
      dataList.add(pos,recommend);
      Log.e("videoList",dataList.toString());
      Log.d(TAG, i + ": eCPMLevel = " + ad.getBoundData().getECPMLevel() + " , videoDuration = " + ad.getBoundData().getVideoDuration()
      );
    }

    // Clears the adapter and then appends the whole dataList, so the grid shows the list with the
    // ads in place.
    adapter.setNewInstance(null);
    adapter.addData(dataList);

    // adViews gathers every ad view received across loads; it is only appended to.
    adViews.addAll(adList); // 保存广告引用
  }

  // 输出视频广告的视频相关信息，能够在log中看到视频的加载／播放情况
  private String describeVideoPlayer(AdData.VideoPlayer videoPlayer) {
    // Without a video player this returns null, and the log line then prints "null".
    if (videoPlayer == null) {
      return null;
    }
    return "state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration()
        + ",position:" + videoPlayer.getCurrentPosition();
  }

  /**
   * Attached only to ads with pattern type 2. Most callbacks log the player state through
   * describeVideoPlayer; error, page open and page close log only the event name.
   */
  private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
      Log.i(TAG,
          "onVideoInit: " + describeVideoPlayer(
              nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
      Log.i(TAG,
          "onVideoLoading: " + describeVideoPlayer(
              nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
      Log.i(TAG,
          "onVideoReady: " + describeVideoPlayer(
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


    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
      Log.i(TAG, "onVideoCached: " + describeVideoPlayer(
          nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }
  };

  /**
   * Render, exposure, click, close and overlay events are accepted without any action.
   */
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

  @Override
  public int getLayout() {
    // Layout resource handed to BaseFragment.
    return R.layout.fragment_recommend;
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler to the inflated view; code that uses
    // those fields, such as initParam, needs this to have run first.
    ButterKnife.bind(RecommendFragment.this, view);
    return view;
  }

  private void loadData() {
    // onRefresh issues the same request.
    presenter.getRecommend(2);
  }

  private boolean canLoadMore = true;

  boolean loaded = false;

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Re-requests the feed and ends the refresh indicator after a fixed 1000 ms, whenever the
    // reply arrives; the handler then rebuilds dataList.
    presenter.getRecommend(2);
    smartRefresh.finishRefresh(1000);

  }

  /**
   * Fills the banner from items.getWorks(), styles its rectangular indicator with dp sizes
   * converted to pixels, and starts it. The handler calls it only when the works list is not
   * empty.
   */
  private void setupBanner(RecommendBean.DataBean.TopBean items) {
    //设置banner样式
    banner.setAdapter(new WorksBannerAdapter(getActivity(),items.getWorks()))
        //设置指示器，默认自带的
        .setIndicator(new RectIndicator(getActivity()))
        //设置指示器位置（当banner模式中有指示器时）
            //设置指示器的形状 圆角长方形
        .setIndicatorGravity(2).setIndicatorNormalWidth((int) BannerUtils.dp2px(6)).setIndicatorSelectedWidth((int) BannerUtils.dp2px(10))
        .setIndicatorSpace((int) BannerUtils.dp2px(2)).setIndicatorRadius((int) BannerUtils.dp2px(3))
        .setIndicatorSelectedColor(getResources().getColor(R.color.white)).setIndicatorMargins(new IndicatorConfig.Margins(0, 0, (int) BannerUtils.dp2px(15), (int) BannerUtils.dp2px(15)))
        .setOnBannerListener((data, position) -> {
          Bundle bundle = new Bundle();
          // Banner items are the WorksBean objects given to the adapter, which this cast relies
          // on; the works id goes to VideoInfoListActivity as the "wid" extra.
          RecommendBean.DataBean.TopBean.WorksBean work= ((RecommendBean.DataBean.TopBean.WorksBean) data);
          bundle.putString("wid", work.getWorks_id());
          startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid", work.getWorks_id()));
          //点击事件
        }).start();
  }

  // 每次请求的广告条数
  public static final int AD_COUNT = 5;
  public static final int ITEMS_COUNT = 30;
  // 每10个条目放1个广告
  public static int ITEMS_PER_AD = 10;
  // 第一个广告放在index为10的位置
  public static int FIRST_AD_POSITION = 10;

  /**
   * References to every ad view received so far.
   */
  private List<NativeExpressADView> adViews = new ArrayList<>();


  /**
   * The no-argument Handler constructor uses the looper of the thread that creates the fragment,
   * and as an anonymous inner class the handler holds a reference to this fragment.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // An arg1 of -1 ends handling before any parsing.
      if (msg.arg1 == -1) {
        return;
      }
      switch (msg.what) {
        case 2://获取作品列表

          // Parses the string form of msg.obj as JSON; only a ret of 200 changes the screen, and
          // any other reply leaves the earlier rows in place.
          RecommendBean recommendBean = gson.fromJson(msg.obj.toString(), RecommendBean.class);
          if (recommendBean.getRet() == 200) {
            dataList.clear();
            //处理是否显示顶部广告
            if (recommendBean.getData().getIs_show_member_vip() == 1) {//增加判断,是否显示顶部广告
              llRecommendVipTop.setVisibility(View.GONE);
            }else {
              llRecommendVipTop.setVisibility(View.GONE);
            }
            //显示底部广告图
            if (getActivity() != null) {
              // The getActivity check guards Glide.with when the reply arrives after the fragment
              // has detached; the bottom image shows ad_works_more, with a placeholder while it
              // loads.
              RequestBuilder drawableRequestBuilder = (RequestBuilder) com.bumptech.glide.Glide.with(getActivity()).load(recommendBean.getData().getAd_works_more().getImg())
                  .placeholder(R.mipmap.ic_default_pic);
              drawableRequestBuilder.into(ivRecommendBottom);
              //上面的广告图不显示,显示banner的轮播
              ivRecommendTop.setVisibility(View.GONE);
            }

            // The banner is set up only when top exists and has works; otherwise it keeps what it
            // showed before.
            if (recommendBean.getData().getTop() != null) {
              if (recommendBean.getData().getTop().getWorks().size() > 0) {
                setupBanner(recommendBean.getData().getTop());
              }
            }
            // One shared empty item backs every header row.
            RecommendItemDTO item = new RecommendItemDTO("", "", "", "", "");
            if (recommendBean.getData().getList() != null) {
              // Each section with works adds a header row (first argument true) followed by one
              // row per work, and sections without works add nothing. Example: sections with 3 and
              // 0 works give 4 rows.
              for (int j = 0; j < recommendBean.getData().getList().size(); j++) {
                if (recommendBean.getData().getList().get(j).getWorks().size() > 0) {
                  RecommendDTO dto = new RecommendDTO(true, 1702, item,
                      recommendBean.getData().getList().get(j).getTitle(),
                      recommendBean.getData().getList().get(j).getImg());
                  dataList.add(dto);
                  for (int k = 0; k < recommendBean.getData().getList().get(j).getWorks().size(); k++) {
                    dto = new RecommendDTO(false, 1702,
                        new RecommendItemDTO(
                            recommendBean.getData().getList().get(j).getWorks().get(k).getWorks_id(),
                            recommendBean.getData().getList().get(j).getWorks().get(k).getWorks_cover_img(),
                            recommendBean.getData().getList().get(j).getWorks().get(k).getWorks_title(),
                            recommendBean.getData().getList().get(j).getWorks().get(k).getUser_nick_name(),
                            recommendBean.getData().getList().get(j).getWorks().get(k).getUser_head_img()
                        ),
                        recommendBean.getData().getList().get(j).getTitle(),
                        recommendBean.getData().getList().get(j).getImg()
                    );
                    dataList.add(dto);
                  }
                }
              }
            }

            // Replaces the adapter content with the rebuilt list; ads from earlier loads are gone
            // because dataList was cleared.
            adapter.setNewInstance(null);
            adapter.addData(dataList);

          }
          break;
        default:
          break;
      }
    }
  };

  @Override
  public void onFragmentInteraction(Bundle args) {
    // args must carry "type", since a switch on a null String throws NullPointerException. Only
    // "into" acts, adding a SettingFragment that is built with this fragment passed in.
    String type = args.getString("type");
    switch (type) {
      case "into":
        add(SettingFragment.newInstance(this), null);
        break;
    }
  }

  @Override
  public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
      int position) {
    // position indexes the adapter data, so header and ad rows count toward it too.
    RecommendDTO dto = (RecommendDTO) adapter.getData().get(position);
    if (view.getId() == R.id.item_img) {
      //处理图片被点击事件
      RecommendItemDTO item = (RecommendItemDTO) dto.getObject();
      startActivity(
          new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid", item.getId()));

    }
  }

  @OnClick({R.id.iv_recommend_bottom, R.id.iv_recommend_top,R.id.tv_to_vip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The cast assumes the host is a MainPageActivity; that activity's selectCircleTab is
      // called.
      case R.id.iv_recommend_bottom: {

        ((MainPageActivity)activity).selectCircleTab();
        break;
      }
      // The top image and the VIP text both open RechargeActivity.
      case R.id.iv_recommend_top:
      case R.id.tv_to_vip:
        startActivity(new Intent(activity, RechargeActivity.class));//跳转到充值界面
      default:
        break;
    }
  }
}
