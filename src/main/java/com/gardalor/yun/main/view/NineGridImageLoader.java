package com.gardalor.yun.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gardalor.yun.R;

/**
 * NineGridView's image loader, backed by Glide.
 */
public class NineGridImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_default_color)
                .error(R.drawable.ic_default_color)
                .into(imageView);
    }

    /**
     * Glide only loads asynchronously, so there is no bitmap to hand out synchronously; callers
     * fall back to their own loading when this returns null.
     */
    @Override
    public Bitmap getBitmap(String url) {
        return null;
    }
}
