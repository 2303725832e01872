/*
 * Binds a user's uploaded works, where type 1 is a picture and type 2 a video, and status 1 is the
 * state in which an item can be opened and downloaded. convert styles each row by type and status.
 * onBindViewHolder wires the cover to open a preview directly, while download and delete taps go
 * to the listener as Bundles, so the host owns those actions, keyed by the item's integer id.
 */
package com.gardalor.yun.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.data.entity.UserUploadData;
import com.gardalor.yun.main.activity.ImagePreviewActivity;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import com.gardalor.yun.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UserUploadAdapter2 extends CommonAdapter<UserUploadData> {
    private OnFragmentInteractionListener listener;
    /**
     * Stored from the constructor, which also passes the same object to the superclass as its
     * context.
     */
    private BaseActivity activity;

    public UserUploadAdapter2(BaseActivity activity, int layoutId, List<UserUploadData> list, OnFragmentInteractionListener listener) {
        super(activity,layoutId, list);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.setOnClickListener(R.id.item_file_upload_rel_cover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 items open; any other status shows a toast, and types other than 1
                // and 2 do nothing.
                if (mDatas.get(position).getType() == 1) {
                    if (mDatas.get(position).getStatus() == 1) {
                        // The preview receives a one-element list whose ImageInfo carries only the
                        // item id as wordId, with no image URLs, starting at index 0.
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        ImageInfo info = new ImageInfo();
                        info.setWordId(mDatas.get(position).getId()+"");
                        imageInfo.add(info);
                        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", imageInfo);
                        bundle.putInt("CURRENT_ITEM", 0);
                        intent.putExtras(bundle);
                        // After the preview starts, the transition is overridden with 0 and 0,
                        // which turns off the window animation.
                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(0, 0);
                    } else {
                        AppUtils.showToast("正在审核中~");
                    }
                } else if (mDatas.get(position).getType() == 2) {
                    if (mDatas.get(position).getStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wid",mDatas.get(position).getId()+"");
                        // The video list is opened with the id passed as a String extra under
                        // "wid".
                        mContext.startActivity(new Intent(mContext,VideoInfoListActivity.class).putExtra("wid",mDatas.get(position).getId()+""));
                    } else {
                        AppUtils.showToast("正在审核中~");
                    }
                }

            }
        });
        holder.setOnClickListener(R.id.item_upload_iv_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download and delete both send the integer id under "value" and differ only in
                // "type".
                Bundle bundle = new Bundle();
                bundle.putString("type", "download");
                bundle.putInt("value", mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
            }
        });
        holder.setOnClickListener(R.id.item_upload_iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "delUp");
                bundle.putInt("value", mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
            }
        });
    }

    @Override
    public void convert(CommonViewHolder holder, UserUploadData item, int position) {
        ImageLoader.loadRoundedImage(item.getCover_img(), (ImageView) holder.getView(R.id.item_upload_iv_img), ScreenUtils.dp2px(mContext, 8.0F));
        holder.setText(R.id.item_upload_tv_title, item.getTitle());
        holder.setText(R.id.item_upload_tv_time, item.getTime());
        holder.setText(R.id.item_upload_tv_status, item.getStatus_cn());

        // The play overlay is hidden for pictures and shown for every other type.
        if (item.getType() == 1) {
            holder.setVisible(R.id.item_upload_iv_play, false);
        } else {
            holder.setVisible(R.id.item_upload_iv_play, true);
        }

        // Each status branch sets visibility, colour and background together, so a recycled row
        // never keeps the styling of its previous status. The download button and its separator
        // line show only for status 1.
        if (item.getStatus() == 0) {
            // 审核中
            holder.setVisible(R.id.item_upload_iv_download, false);
            holder.setVisible(R.id.item_file_upload_fline, false);
            holder.setTextColor(R.id.item_upload_tv_status, ContextCompat.getColor(mContext, R.color.colorQsYellow));
            holder.setBackgroundRes(R.id.item_upload_tv_status, R.drawable.bg_qi_ye_2_corners);
        } else if (item.getStatus() == 1) {
            holder.setVisible(R.id.item_upload_iv_download, true);
            holder.setVisible(R.id.item_file_upload_fline, true);
            holder.setTextColor(R.id.item_upload_tv_status, ContextCompat.getColor(mContext, R.color.colorAoGreen));
            holder.setBackgroundRes(R.id.item_upload_tv_status, R.drawable.bg_zn_green_2_corners);
        } else {
            holder.setVisible(R.id.item_upload_iv_download, false);
            holder.setVisible(R.id.item_file_upload_fline, false);
            holder.setTextColor(R.id.item_upload_tv_status, ContextCompat.getColor(mContext, R.color.color99));
            holder.setBackgroundRes(R.id.item_upload_tv_status, R.drawable.bg_e6_2_corners);
        }
    }
}
