/*
 * Fills a banner with work entries. Each page is inflated from banner_item into a
 * WorksBannerViewHolder, then bound with the entry's cover image and title.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.RecommendBean;
import com.gardalor.yun.main.view.WorksBannerViewHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class WorksBannerAdapter extends BannerAdapter<RecommendBean.DataBean.TopBean.WorksBean, WorksBannerViewHolder> {
    /**
     * This context is used only for Glide loads in onBindView.
     */
    private Context context;
    public WorksBannerAdapter(Context context,List<RecommendBean.DataBean.TopBean.WorksBean> mDatas) {
        super(mDatas);
        this.context=context;
    }

    @Override
    public WorksBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils.getView inflates the page layout against the banner's parent.
        return new WorksBannerViewHolder(BannerUtils.getView(parent, R.layout.banner_item));
    }

    @Override
    public void onBindView(WorksBannerViewHolder holder, RecommendBean.DataBean.TopBean.WorksBean data, int position, int size) {
        // The default picture shows while the cover loads, or if the cover never arrives.
        Glide.with(context)
                .load(data.getWorks_cover_img())
                .placeholder(R.mipmap.ic_default_pic)
                .into(holder.image);
        holder.title.setText(data.getWorks_title());
    }
}
