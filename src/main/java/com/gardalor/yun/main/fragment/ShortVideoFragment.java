/*
 * Shows a short-video feed made of a banner carousel, a grid of category icons and a paged,
 * refreshable list of videos that can have native express ads between them. initParam sets up the
 * adapters and asks an ApiRequester wired to this fragment's handler for icons (23) and banners
 * (25). The handler parses each JSON reply with Gson, and a good icon reply selects the first
 * category and requests its first video page (24). Picking an icon, pulling to refresh and loading
 * more all reissue request 24 using the shared currentIconId and pageIndex, and each page is
 * appended to the video adapter. The ad callbacks also append the current page's videos to the
 * adapter, with or without ads.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.data.entity.ShortBannerDTO;
import com.gardalor.yun.data.entity.ShortBannerMultiDTO;
import com.gardalor.yun.data.entity.ShortIconDTO;
import com.gardalor.yun.data.entity.ShortVideoListDTO;
import com.gardalor.yun.data.entity.ShortVideoMultiListDTO;
import com.gardalor.yun.main.adapter.ShortBannerAdapter;
import com.gardalor.yun.main.adapter.ShortIconAdapter;
import com.gardalor.yun.main.adapter.ShortVideoAdapter;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.gardalor.yun.main.view.RectIndicator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

public class ShortVideoFragment extends BaseFragment implements ApiCodes, NativeExpressAD.NativeExpressADListener, OnItemClickListener, OnItemChildClickListener, OnRefreshLoadMoreListener {

  @BindView(R.id.banner)
  Banner mBanner;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout mSmartRefresh;
  @BindView(R.id.recyclerView_icon)
  RecyclerView mRecyclerIcon;

  private ShortIconAdapter iconAdapter;
  private ShortVideoAdapter videoAdapter;
  private Gson gson;
  /**
   * Page number of the last request for currentIconId. It is reset to 1 when the category changes
   * or on refresh, raised before a load-more and lowered again when that page fails.
   */
  private int pageIndex;
  private String currentIconId;
  private ApiRequester videoLoader;
  private ShortIconDTO iconData;
  private NativeExpressAD nativeAd;
  private List<NativeExpressADView> adViews = new ArrayList<>();
  private HashMap<NativeExpressADView, Integer> adViewPositions = new HashMap<>();
  /**
   * Banner entries from reply 25 are appended here and handed to setupBanner.
   */
  private List<ShortBannerMultiDTO> bannerItems = new ArrayList<>();
  private List<ShortVideoMultiListDTO> videoItems = new ArrayList<>();
  /**
   * videoList holds the raw videos of the latest page only, and videoItems holds the rows wrapped
   * from it; both are refilled for each page, while the adapter keeps the rows of all pages.
   */
  private List<ShortVideoListDTO.DataBeanX.DataBean> videoList = new ArrayList<>();

  public static int minAdCount = 5;
  public static int maxAdCount = 5;
  private int adPage = 1;
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      // Any page reply, good or not, has to stop the refresh and load-more indicators, so this
      // runs before the arg1 check.
      if (msg.what == 24) {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
      }
      if (msg.arg1 == -1) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // for example, if page 2 fails, pageIndex goes back to 1 and the next load-more requests
        // 2.
        if (msg.what == 24 && pageIndex > 1) pageIndex--;
        return;
      }
      switch (msg.what) {
        case 23:
          iconData = gson.fromJson(msg.obj.toString(), ShortIconDTO.class);
          if (iconData.getRet() == (200) && iconData.getData().size() > 0) {
            // Only the first icon stays selected. Its id becomes currentIconId and its first page
            // is fetched, after the video adapter is emptied so old rows do not remain.
            for (int i = 0; i < iconData.getData().size(); i++) {
              iconData.getData().get(i).setSelect(false);
            }
            iconData.getData().get(0).setSelect(true);
            iconAdapter.setNewInstance(null);
            iconAdapter.addData(iconData.getData());
            pageIndex = 1;
            currentIconId = iconData.getData().get(0).getId();
            videoAdapter.setNewInstance(null);
            videoLoader.requestShortVideoList(24, iconData.getData().get(0).getId(), pageIndex);
          }
          break;
        case 24:
          ShortVideoListDTO dto = gson.fromJson(msg.obj.toString(), ShortVideoListDTO.class);
          if (dto.getRet() == (200)) {
            // Both lists are emptied first so they hold only this page, and addData then appends
            // the page to the rows already in the adapter, which is how load-more builds up the
            // list.
            videoItems.clear();
            videoList.clear();
            videoList.addAll(dto.getData().getData());
            for (int i = 0; i < videoList.size(); i++) {
              ShortVideoMultiListDTO multiListDTO = new ShortVideoMultiListDTO(1801, videoList.get(i));
              videoItems.add(multiListDTO);
            }
            videoAdapter.addData(videoItems);
          } else if (pageIndex > 1) {
            pageIndex--;
          }
          break;
        case 25:
          ShortBannerDTO bannerDTO = gson.fromJson(msg.obj.toString(), ShortBannerDTO.class);
          if (bannerDTO.getRet() == (200)) {
            for (int i = 0; i < bannerDTO.getData().size(); i++) {
              ShortBannerMultiDTO multiDTO = new ShortBannerMultiDTO(1901, bannerDTO.getData().get(i));
              bannerItems.add(multiDTO);
            }
            setupBanner(bannerItems);
          }
          break;
      }
    }
  };

  /**
   * Requests one ad with a new NativeExpressAD that reports back through this fragment's listener
   * methods, and resets adPage to 1.
   */
  private void loadDefaultAd() {
    adPage = 1;
    ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    nativeAd = new NativeExpressAD(getActivity(), adSize, "YOUR_AD_POS_ID", this);
    nativeAd.setVideoPlayPolicy(getVideoPlayPolicy(1, getActivity()));
    nativeAd.loadAD(1);
  }

  public static ShortVideoFragment newInstance() {
    Bundle args = new Bundle();
    ShortVideoFragment fragment = new ShortVideoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initParam() {
    // The order matters: gson and videoLoader must exist and both adapters must be attached before
    // the icon and banner requests go out, because the handler uses all of them when the replies
    // arrive.
    gson = new Gson();
    videoLoader = new ApiRequester(handler, getActivity());
    mRecyclerIcon.setLayoutManager(new GridLayoutManager(getActivity(), 6));
    iconAdapter = new ShortIconAdapter(null);
    mRecyclerIcon.setAdapter(iconAdapter);
    iconAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The clicked icon restarts paging at 1 for its id and empties the list before the
        // request. The selection flags are then reset on iconData, so this relies on the adapter's
        // rows having the same order as iconData's list from reply 23.
        ShortIconDTO.DataBean dataBean = (ShortIconDTO.DataBean) adapter.getData().get(position);
        pageIndex = 1;
        videoAdapter.setNewInstance(null);
        currentIconId = dataBean.getId();
        videoLoader.requestShortVideoList(24, dataBean.getId(), pageIndex);
        for (int i = 0; i < iconData.getData().size(); i++) {
          iconData.getData().get(i).setSelect(false);
        }
        iconData.getData().get(position).setSelect(true);
        iconAdapter.notifyDataSetChanged();
      }
    });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    videoAdapter = new ShortVideoAdapter(null);
    mRecyclerView.setAdapter(videoAdapter);
    videoAdapter.setOnItemClickListener(this);
    videoAdapter.setOnItemChildClickListener(this);
    // Only taps on iv_head inside a row reach onItemChildClick.
    videoAdapter.addChildClickViewIds(R.id.iv_head);
    videoLoader.requestShortIcon(23);
    mSmartRefresh.setOnRefreshLoadMoreListener(this);
    videoLoader.requestShortBanner(25);
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_short_video;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the annotated fields to the view returned by the base class, and initParam uses those
    // fields.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    ShortVideoMultiListDTO dto = (ShortVideoMultiListDTO) adapter.getData().get(position);
    // Only plain video rows (type 1801) open a user page: the row's uid is passed to
    // UserDetailFragment, which is shown with add.
    if (dto.getItemType() == 1801) {
      switch (view.getId()) {
        case R.id.iv_head:
          ShortVideoListDTO.DataBeanX.DataBean object = (ShortVideoListDTO.DataBeanX.DataBean) dto.getObject();
          add(UserDetailFragment.newInstance(object.getUid()), null);
          break;
      }
    }
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    ShortVideoMultiListDTO dto = (ShortVideoMultiListDTO) adapter.getData().get(position);
    // Video rows open VideoInfoListActivity with the video id as the wid extra, and ad rows (1802)
    // are ignored.
    if (dto.getItemType() == 1801) {
      ShortVideoListDTO.DataBeanX.DataBean object = (ShortVideoListDTO.DataBeanX.DataBean) dto.getObject();
      startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid", object.getId()));
    }
  }

  @Override
  public void onADLoaded(List<NativeExpressADView> list) {
    Log.e("onADLoaded", "" + list.size());
    // With one ad and 6 to 10 videos, the ad row takes the place of the video at index 4; for
    // example, 8 videos give rows v0 to v3, the ad, then v5 to v7, which is still 8 rows. With any
    // other count, all videos are added and the ad is not.
    if (list.size() == 1) {
      NativeExpressADView adView = list.get(0);
      for (int i = 0; i < videoList.size(); i++) {
        // A single ad takes the fifth slot when the list holds 6 to 10 videos
        if (videoList.size() <= 10 && videoList.size() > 5 && i == 4) {
          ShortVideoMultiListDTO multiListDTO = new ShortVideoMultiListDTO(1802, adView);
          videoItems.add(multiListDTO);
        } else {
          ShortVideoMultiListDTO multiListDTO = new ShortVideoMultiListDTO(1801, videoList.get(i));
          videoItems.add(multiListDTO);
        }
      }
      videoAdapter.addData(videoItems);
    } else if (list.size() == 2) {
      // With two ads, the first goes after index 4 and the second after index 9, so 12 videos give
      // 14 rows; with fewer than 10 videos the second ad is not placed. Any other number of ads
      // adds nothing.
      for (int i = 0; i < videoList.size(); i++) {
        if (i == 4) {
          ShortVideoMultiListDTO multiListDTO = new ShortVideoMultiListDTO(1801, videoList.get(i));
          videoItems.add(multiListDTO);
          ShortVideoMultiListDTO multiListDTO1 = new ShortVideoMultiListDTO(1802, list.get(0));
          videoItems.add(multiListDTO1);
        } else if (i == 9) {
          ShortVideoMultiListDTO multiListDTO = new ShortVideoMultiListDTO(1801, videoList.get(i));
          videoItems.add(multiListDTO);
          ShortVideoMultiListDTO multiListDTO1 = new ShortVideoMultiListDTO(1802, list.get(1));
          videoItems.add(multiListDTO1);
        } else {
          ShortVideoMultiListDTO multiListDTO = new ShortVideoMultiListDTO(1801, videoList.get(i));
          videoItems.add(multiListDTO);
        }
      }
      videoAdapter.addData(videoItems);
    }
  }

  @Override
  public void onNoAD(AdError error) {
    Log.e("onNoAD", "" + error.getErrorMsg() + error.getErrorCode());
    // When there is no ad, the current page is appended as plain video rows.
    for (int i = 0; i < videoList.size(); i++) {
      ShortVideoMultiListDTO multiListDTO = new ShortVideoMultiListDTO(1801, videoList.get(i));
      videoItems.add(multiListDTO);
    }
    videoAdapter.addData(videoItems);
  }

  @Override
  public void onADClicked(NativeExpressADView nativeExpressADView) {

  }

  @Override
  public void onADExposure(NativeExpressADView nativeExpressADView) {

  }

  @Override
  public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

  }

  @Override
  public void onRenderFail(NativeExpressADView nativeExpressADView) {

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
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Refresh empties the list and requests page 1 for the current category.
    pageIndex = 1;
    videoAdapter.setNewInstance(null);
    videoLoader.requestShortVideoList(24, currentIconId, pageIndex);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // pageIndex is raised before the request, and the handler lowers it again if the reply fails.
    videoLoader.requestShortVideoList(24, currentIconId, ++pageIndex);
  }

  private void setupBanner(List<ShortBannerMultiDTO> bannerItems) {
    // Clicking a banner entry of type 1901 opens VideoInfoListActivity with the banner's works_id
    // as wid, and the banner starts cycling once it is set up.
    mBanner.setAdapter(new ShortBannerAdapter(getActivity(), bannerItems))
            .setIndicator(new RectIndicator(getActivity()))
            .setIndicatorGravity(1)
            .setIndicatorNormalWidth((int) BannerUtils.dp2px(6))
            .setIndicatorSelectedWidth((int) BannerUtils.dp2px(10))
            .setIndicatorSpace((int) BannerUtils.dp2px(2))
            .setIndicatorRadius((int) BannerUtils.dp2px(3))
            .setIndicatorSelectedColor(getResources().getColor(R.color.white))
            .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, (int) BannerUtils.dp2px(15)))
            .setOnBannerListener(new OnBannerListener<ShortBannerMultiDTO>() {
              @Override
              public void OnBannerClick(ShortBannerMultiDTO data, int position) {
                ShortBannerMultiDTO bannerMultiDTO = data;
                if (bannerMultiDTO.getItemType() == 1901) {
                  ShortBannerDTO.DataBean dataBean = (ShortBannerDTO.DataBean) bannerMultiDTO.getObject();
                  Bundle bundle = new Bundle();
                  bundle.putString("wid", dataBean.getWorks_id());
                  startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid", dataBean.getWorks_id()));
                }
              }
            })
            .start();
  }

  /**
   * Works like loadDefaultAd but asks for adCount ads and leaves adPage as it is.
   */
  private void loadAd(int adCount) {
    ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    nativeAd = new NativeExpressAD(getActivity(), adSize, "YOUR_AD_POS_ID", this);
    nativeAd.setVideoPlayPolicy(getVideoPlayPolicy(1, getActivity()));
    nativeAd.loadAD(adCount);
  }

  /**
   * Maps the given policy to the value passed to setVideoPlayPolicy. 1 and 2 pass through
   * unchanged, 0 gives 1 on connected Wi-Fi and 2 otherwise, and any other value, such as 3, gives
   * 0.
   */
  public static int getVideoPlayPolicy(int videoPolicy, Context context) {
    if (videoPolicy == 1) {
      return 1;
    }
    if (videoPolicy == 0) {
      // Depends on whether Wi-Fi is connected
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      // A device with no Wi-Fi network info counts as not connected, so the result is 2.
      return wifiNetworkInfo == null || !wifiNetworkInfo.isConnected() ? 2 : 1;
    }
    if (videoPolicy == 2) {
      return 2;
    }
    return 0;
  }
}
