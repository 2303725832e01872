/*
 * Caches a banner page's cover image and title views, found once when the holder is created, so
 * binding each page needs no further lookup.
 */
package com.gardalor.yun.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.R;

/**
 * Holder for R.layout.banner_item: the work's cover image and its title.
 */
public class WorksBannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;

    public WorksBannerViewHolder(@NonNull View view) {
        super(view);
        this.image = view.findViewById(R.id.image);
        this.title = view.findViewById(R.id.tv_title);
    }
}
