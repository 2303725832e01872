package com.gardalor.yun.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.main.activity.ImagePreviewActivity;
import com.gardalor.yun.main.view.NineGridView;

import java.io.Serializable;
import java.util.List;

/**
 * Opens the tapped grid image in ImagePreviewActivity. Each ImageInfo first gets the on-screen
 * rect of its cell, which the preview uses for its zoom-in and zoom-out animation; images past the
 * last cell get the last cell's rect.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            View imageView = nineGridView.getChildAt(Math.min(i, nineGridView.getChildCount() - 1));
            int[] points = new int[2];
            imageView.getLocationOnScreen(points);
            info.imageViewWidth = imageView.getWidth();
            info.imageViewHeight = imageView.getHeight();
            info.imageViewX = points[0];
            info.imageViewY = points[1];
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) imageInfo);
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }
}
