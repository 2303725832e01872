/*
 * Builds ViewPager pages from a list of ImageInfo. Each page is inflated from item_photoview and
 * first shows a bitmap taken from NineGridView's image loader: the big image, else the thumbnail,
 * else a default drawable. Glide then loads the big URL into the same view. setPrimaryItem stores
 * the page currently in front, which getCurrentView and getCurrentImageView return. An AlertDialog
 * is built from the context at construction and is only exposed, not shown, here.
 */
package com.gardalor.yun.main.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.main.activity.ImagePreviewActivity;
import com.gardalor.yun.main.view.NineGridView;
import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One pager page per ImageInfo. Tapping a photo closes the preview; a long press saves it.
 */
public class ImagePreviewAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {
    /**
     * Stays null until the pager first calls setPrimaryItem; getCurrentImageView throws a
     * NullPointerException if it is called before then.
     */
    private View currentView;
    private OnSavePicListener savePicListener;//保存图片回调事件
    private AlertDialog dialog = null;
    private List<ImageInfo> imageList;

    public AlertDialog getDialog() {
        return dialog;
    }

    public ImageView getCurrentImageView() {
        return (ImageView) currentView.findViewById(R.id.pv);
    }

    public View getCurrentView() {
        return currentView;
    }

    private Context context;

    public ImagePreviewAdapter(Context context, @NonNull List<ImageInfo> imageList) {
        this.imageList = imageList;
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its own view, because instantiateItem returns the inflated
        // view as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        ProgressBar pb = view.findViewById(R.id.pb);
        PhotoView photoView = view.findViewById(R.id.pv);
        ImageInfo imageInfo = imageList.get(position);
        photoView.setOnPhotoTapListener(this);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the big image URL as the argument, and savePicListener must have been set
                // beforehand or the long press throws. Returning true consumes the press.
                savePicListener.onSavePic(imageInfo.bigImageUrl);
                return true;
            }
        });
        // The cached bitmap or default drawable is set first so the page shows something at once;
        // the Glide load on the next line replaces it when it completes.
        loadImage(imageInfo, photoView);
        Glide.with(context).load(imageInfo.bigImageUrl).into(photoView);
        container.addView(view);
        return view;
    }


    public void setOnSavePicListener(OnSavePicListener _listener) {
        this.savePicListener = _listener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;//把当前view保存起来
    }

    private void loadImage(ImageInfo imageInfo, PhotoView photoView) {
        // getBitmap may return null, and each lookup result is checked before it is used.
        Bitmap bitmap = NineGridView.getImageLoader().getBitmap(imageInfo.bigImageUrl);
        if (bitmap == null) {
            bitmap = NineGridView.getImageLoader().getBitmap(imageInfo.thumbnailUrl);
        }

        if (bitmap == null) {
            photoView.setImageResource(R.drawable.ic_default_color);
        } else {
            photoView.setImageBitmap(bitmap);
        }

    }


    /**
     * 保存图片完成
     */
    public interface OnSavePicListener {
        /**
         * 保存图片完成
         *
         * @param filePath 图片保存地址
         */
        void onSavePic(String filePath);
    }

    /**
     * Casts the context to ImagePreviewActivity, so the adapter must be built with that activity
     * or a tap throws a ClassCastException; the tap coordinates are ignored.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((ImagePreviewActivity) context).finishActivityAnim();

    }
}
