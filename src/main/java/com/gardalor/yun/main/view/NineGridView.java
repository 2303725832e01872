package com.gardalor.yun.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.main.adapter.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to nine images of its adapter in a grid: one image as a single larger square,
 * four as 2x2, otherwise three per row. Cells come from the adapter's generateImageView, images
 * are shown through the static ImageLoader, and a tap on a cell goes to the adapter's
 * onImageItemClick.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_IMAGE_SIZE = 9;
    private static ImageLoader mImageLoader;

    private NineGridViewAdapter mAdapter;
    private List<ImageInfo> mImageInfo;
    private final List<ImageView> imageViews = new ArrayList<>();
    private int gridSpacing;
    private int singleImageSize;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    /**
     * Shows an image URL in an ImageView, and hands out a bitmap it already has for a URL, or
     * null.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getBitmap(String url);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        singleImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250,
                context.getResources().getDisplayMetrics());
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        if (imageInfo == null || imageInfo.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int imageCount = Math.min(imageInfo.size(), MAX_IMAGE_SIZE);
        if (imageInfo.size() > MAX_IMAGE_SIZE) {
            imageInfo = imageInfo.subList(0, MAX_IMAGE_SIZE);
        }
        columnCount = imageCount == 1 ? 1 : (imageCount == 4 ? 2 : 3);
        rowCount = (imageCount + columnCount - 1) / columnCount;

        removeAllViews();
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = getImageView(i);
            addView(imageView, generateDefaultLayoutParams());
            mImageLoader.onDisplayImage(getContext(), imageView, imageInfo.get(i).thumbnailUrl);
        }
        mImageInfo = imageInfo;
        requestLayout();
    }

    /**
     * Cells are kept and reused when a recycled row gets a new adapter.
     */
    private ImageView getImageView(final int position) {
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        ImageView imageView = mAdapter.generateImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.onImageItemClick(getContext(), NineGridView.this, position, mAdapter.getImageInfo());
            }
        });
        imageViews.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (mImageInfo != null && !mImageInfo.isEmpty()) {
            if (mImageInfo.size() == 1) {
                gridWidth = Math.min(singleImageSize, totalWidth);
            } else {
                // Cells are sized as for three columns, so a 2x2 grid has the same cell size.
                gridWidth = (totalWidth - gridSpacing * 2) / 3;
            }
            gridHeight = gridWidth;
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            int left = (gridWidth + gridSpacing) * column + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * row + getPaddingTop();
            getChildAt(i).layout(left, top, left + gridWidth, top + gridHeight);
        }
    }
}
