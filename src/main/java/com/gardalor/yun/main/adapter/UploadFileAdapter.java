/*
 * Lists uploaded files as cards that either open a preview or report edit actions to the listener.
 * Each bind clears the checkbox listener, lets the base class run convert to set visibility,
 * checked state, cover, play icon and texts, and then attaches new click and check listeners tied
 * to that row's position. Tapping a cover opens an image preview for type 1 or a video list for
 * type 2. The delete icon and the checkbox send Bundles tagged "delLocal" or "delMore" with the
 * position. setEditMode and setAllChecked only change flags that convert reads on the next bind.
 */
package com.gardalor.yun.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.main.activity.ImagePreviewActivity;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.gardalor.yun.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UploadFileAdapter extends CommonAdapter<DownloadFile> {

    /**
     * Read only in convert, so a change shows only on rows bound after it.
     */
    private boolean editMode;//是否是编辑模式，控制如何展示
    /**
     * When true every checkbox is drawn ticked, and when false every one is drawn unticked, so a
     * single row's tick is not kept across rebinds.
     */
    private boolean allChecked;//是否全选
    private OnFragmentInteractionListener listener;
    private BaseActivity context;

    public UploadFileAdapter(BaseActivity context, int layoutId, List<DownloadFile> datas,
                             OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Does not notify the adapter; the caller must refresh for the new mode to appear.
     */
    public void setEditMode(boolean editable) {
        this.editMode = editable;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        ((CheckBox) holder.getView(R.id.item_file_upload_cb_chose)).setOnCheckedChangeListener(null);
        // The old checkbox listener was cleared just above so that setChecked inside convert
        // cannot fire it on a recycled row and send a "delMore" event for a stale position.
        super.onBindViewHolder(holder, position);


        holder.setOnClickListener(R.id.item_file_upload_rel_cover, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1是图片，2是视频
                if (mDatas.get(position).getfType() == 1) {
                    // Each image url becomes one ImageInfo that uses the same url for the
                    // thumbnail and the full image, tagged with the file id as a string; the
                    // preview opens at index 0.
                    ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                    for (String imgUrl : mDatas.get(position).getImgs()) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(imgUrl);
                        imageInfo.setBigImageUrl(imgUrl);
                        imageInfo.setWordId(mDatas.get(position).getFid() + "");
                        imageInfos.add(imageInfo);
                    }

                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", imageInfos);
                    bundle.putInt("CURRENT_ITEM", 0);
                    intent.putExtras(bundle);
                    // After starting the preview, the (0, 0) transition turns off the enter and
                    // exit animations.
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                } else if (mDatas.get(position).getfType() == 2) {//视频，跳到列表里面

                    Bundle bundle = new Bundle();
                    bundle.putString("wid", mDatas.get(position).getFid() + "");
                    // The file id goes to the video list as the "wid" string extra on the intent.
                    mContext.startActivity(new Intent(mContext, VideoInfoListActivity.class).putExtra("wid", mDatas.get(position).getFid() + ""));
                }
            }
        });
        //删除本地的图片/视频
        holder.setOnClickListener(R.id.item_file_upload_iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Sends only the row position; removing the file and refreshing the list is up to
                // the listener.
                bundle.putString("type", "delLocal");
                bundle.putInt("value", position);
                listener.onFragmentInteraction(bundle);

            }
        });
        //选中要删除的项
        ((CheckBox) holder.getView(R.id.item_file_upload_cb_chose)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs for user taps and for any later setChecked on this view while it is
                // attached, reporting the new state as "isSel" together with the position.
                Bundle bundle = new Bundle();
                bundle.putString("type", "delMore");
                bundle.putBoolean("isSel", isChecked);
                bundle.putInt("value", position);
                listener.onFragmentInteraction(bundle);
            }
        });

    }

    @Override
    public void convert(CommonViewHolder holder, DownloadFile item, final int position) {
        //编辑模式显示勾选框，否则显示删除按钮
        if (editMode) {
            holder.setVisible(R.id.item_file_upload_cb_chose, true);
            holder.setVisible(R.id.item_file_upload_iv_del, false);
        } else {
            holder.setVisible(R.id.item_file_upload_cb_chose, false);
            holder.setVisible(R.id.item_file_upload_iv_del, true);
        }
        //是否全部勾选
        if (allChecked) {
            holder.setChecked(R.id.item_file_upload_cb_chose, true);
        } else {
            holder.setChecked(R.id.item_file_upload_cb_chose, false);

        }

        //1是图片，2是视频
        ImageLoader.loadRoundedImage(item.getFCoverImg(), (ImageView) holder.getView(R.id.item_file_upload_iv_cover), ScreenUtils.dp2px(mContext, 8.0F));
        // Only type 1 hides the play overlay, so every other type shows it. The cover above loads
        // with 8dp corners converted to pixels for the screen density.
        if (item.getFType() == 1) {
            holder.setVisible(R.id.item_file_upload_iv_play, false);
        } else {
            holder.setVisible(R.id.item_file_upload_iv_play, true);
        }

        // Title, time and size are shown as given; no formatting is done here.
        holder.setText(R.id.item_file_upload_tv_title, item.getfTitle());
        holder.setText(R.id.item_file_upload_tv_time, item.getfTime());
        holder.setText(R.id.item_file_download_tv_size, item.getfSize());
    }
}
