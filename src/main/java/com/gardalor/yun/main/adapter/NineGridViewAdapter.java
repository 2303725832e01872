/*
 * Abstract base that holds a context and the `ImageInfo` list for a nine-grid view. It supplies a
 * default center-cropped image view with a placeholder and an empty click hook that subclasses may
 * override.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.main.view.NineGridView;
import com.gardalor.yun.main.view.NineGridViewWrapper;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridViewAdapter implements Serializable {
    protected Context context;

    private List<ImageInfo> imageInfoList;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfoList) {
        this.context = context;
        this.imageInfoList = imageInfoList;
    }

    /**
     * 生成一个ImageView用于显示图片。
     * 子类可覆写此方法，返回自定义的ImageView
     *
     * @param context 上下文对象
     */
    public ImageView generateImageView(Context context) {
        // A `NineGridViewWrapper` is created, but callers see only the `ImageView` type.
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder shows until real image data is set on the view.
        imageView.setImageResource(R.drawable.ic_default_color);
        return imageView;
    }

    /**
     * 图片被点击时触发
     * 适合在此方法统一监听图片点击事件
     *
     * @param context   上下文
     * @param index     被点击的图片下标
     * @param imageInfo 被点击图片的图片地址集合
     */
    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }

    /**
     * Returns the held list itself, so changes a caller makes to it change this adapter's data.
     */
    public List<ImageInfo> getImageInfo() {
        return imageInfoList;
    }

    /**
     * Replaces the list reference. It does not notify or redraw anything.
     */
    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }
}
