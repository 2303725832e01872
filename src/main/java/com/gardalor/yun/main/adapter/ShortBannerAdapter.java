/*
 * Banner adapter with two page kinds. Type 1901 is a cover image from a `ShortBannerDTO.DataBean`,
 * and type 1902 is a `NativeExpressADView` ad. Every page uses the same holder layout.
 * `onBindView` shows either the image view or the ad container, never both, and fills it. Other
 * item types leave the holder as it was.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ShortBannerDTO;
import com.gardalor.yun.data.entity.ShortBannerMultiDTO;
import com.gardalor.yun.main.view.BannerViewHolder;
import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 短剧推荐 顶部 banner 一对多
 */
public class ShortBannerAdapter extends BannerAdapter<ShortBannerMultiDTO, BannerViewHolder> {

    private Context context;

    public ShortBannerAdapter(Context context, List<ShortBannerMultiDTO> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, ShortBannerMultiDTO data, int position, int size) {
        //根据数据类型加载不同的View
        switch (data.getItemType()) {
            case 1901:
                // The cover URL is loaded with a placeholder shown until it arrives.
                ShortBannerDTO.DataBean dataBean = (ShortBannerDTO.DataBean) data.getObject();
                holder.imageView.setVisibility(View.VISIBLE);
                holder.adContainer.setVisibility(View.GONE);
                Glide.with(context).load(dataBean.getWorks_cover_img())
                        .placeholder(R.mipmap.ic_default_pic).into(holder.imageView);
                break;
            case 1902:
                holder.imageView.setVisibility(View.GONE);
                holder.adContainer.setVisibility(View.VISIBLE);
                NativeExpressADView view = (NativeExpressADView) data.getObject();
                // If this exact ad view is already the container's first child, the method returns
                // early so the ad is neither re-added nor rendered again.
                if (holder.adContainer.getChildCount() > 0
                        && holder.adContainer.getChildAt(0) == view) {
                    return;
                }
                // A recycled holder may still hold a different ad, which is cleared first.
                if (holder.adContainer.getChildCount() > 0) {
                    holder.adContainer.removeAllViews();
                }
                // 广告View先从原来的父布局中移除
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // `addView` throws if the view still has a parent. The removal just above
                // guarantees it has none, even when the ad was last shown in another holder.
                holder.adContainer.addView(view);
                // Rendering starts only after the view is attached to the container.
                view.render(); //开始渲染广告
                break;

        }
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // One layout serves both kinds, which is why `onBindView` toggles visibility instead of
        // using view types.
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.banner_video_item));
    }
}
