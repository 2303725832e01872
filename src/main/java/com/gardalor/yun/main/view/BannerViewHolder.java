package com.gardalor.yun.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.R;

/**
 * Holder for R.layout.banner_video_item: a cover image and a container for an ad view.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public FrameLayout adContainer;

    public BannerViewHolder(@NonNull View view) {
        super(view);
        this.imageView = view.findViewById(R.id.image);
        this.adContainer = view.findViewById(R.id.ad_container);
    }
}
