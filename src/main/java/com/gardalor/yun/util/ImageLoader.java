package com.gardalor.yun.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gardalor.yun.R;

/**
 * Loads network images into ImageViews through Glide.
 */
public class ImageLoader {

    /**
     * Called once from the Application: sets Glide up with the application context.
     */
    public static void init(Context context) {
        Glide.get(context.getApplicationContext());
    }

    public static void load(String url, ImageView imageView) {
        request(url, imageView).into(imageView);
    }

    public static void load(String url, ImageView imageView, Transformation<Bitmap> transformation) {
        request(url, imageView).transform(transformation).into(imageView);
    }

    /**
     * Crops to the view and rounds the corners by radius pixels.
     */
    public static void loadRoundedImage(String url, ImageView imageView, int radius) {
        request(url, imageView).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    private static RequestBuilder<Drawable> request(String url, ImageView imageView) {
        return Glide.with(imageView)
                .load(url)
                .placeholder(R.mipmap.ic_default_pic)
                .error(R.mipmap.ic_default_pic);
    }
}
