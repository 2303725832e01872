/*
 * Supplies a Glide transformation that center-crops a bitmap to the requested size and then rounds
 * its corners with a pixel radius fixed at construction. equals, hashCode and updateDiskCacheKey
 * all come from the same class identifier and pixel radius, so Glide treats two instances with
 * equal radius as one transformation when it caches in memory and on disk.
 */
package com.gardalor.yun.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to the target size, then rounds its corners. The radius
 * is given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.gardalor.yun.util.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int radius;

    public RoundedCornersTransform(Context context, int radius) {
        // Converts dp to pixels once; for example, radius 8 at density 2.75 gives round(22.0) = 22
        // px, so equality and cache keys compare device pixels.
        this.radius = Math.round(context.getResources().getDisplayMetrics().density * radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes after the identifier, so different radii
        // give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
