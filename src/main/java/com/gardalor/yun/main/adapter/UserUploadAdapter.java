/*
 * List adapter for the user's uploaded works. `onBindViewHolder` attaches handlers for cover,
 * download, delete, recommend and checkbox clicks; each handler packs the action into a `Bundle`
 * with a `"type"` key and passes it to the `OnFragmentInteractionListener`. It then calls `super`,
 * which renders the row through `convert`. The flags `selectMode` and `allChecked` are shared by
 * all rows, and setting either one rebinds the whole list.
 */
package com.gardalor.yun.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UserUploadAdapter extends CommonAdapter<UserUploadData> {
    /**
     * When true, each row shows its checkbox instead of its delete icon.
     */
    private boolean selectMode;
    /**
     * Applied to every row in `convert`, so a rebind overwrites any checkbox the user toggled by
     * hand.
     */
    private boolean allChecked;
    private OnFragmentInteractionListener listener;
    private BaseActivity context;

    public UserUploadAdapter(BaseActivity context, int layout, List<UserUploadData> datas, OnFragmentInteractionListener listener) {
        super(context, layout, datas);
        this.listener = listener;
        this.context = context;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        holder.setOnClickListener(R.id.item_file_upload_rel_cover, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 is an image work and type 2 a video work. Either one opens only when
                // `status` is 1, otherwise a pending-review message is shown. Other types do
                // nothing.
                if (mDatas.get(position).getType() == 1) {
                    if (mDatas.get(position).getStatus() == 1) {
                        // Each URL becomes one `ImageInfo` used as both thumbnail and full image
                        // and tagged with the work id. The preview then opens at index 0.
                        ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                        for (String url : mDatas.get(position).getImgs()) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setThumbnailUrl(url);
                            imageInfo.setBigImageUrl(url);
                            imageInfo.setWordId("" + mDatas.get(position).getId());
                            imageInfoList.add(imageInfo);
                        }
                        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                        Bundle previewBundle = new Bundle();
                        previewBundle.putSerializable("IMAGE_INFO", imageInfoList);
                        previewBundle.putInt("CURRENT_ITEM", 0);
                        intent.putExtras(previewBundle);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(0, 0);
                    } else {
                        AppUtils.showMessage("正在审核中~");
                    }
                } else if (mDatas.get(position).getType() == 2) {
                    if (mDatas.get(position).getStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wid", mDatas.get(position).getId() + "");
                        // The video screen receives the work id as a string extra under `"wid"`.
                        mContext.startActivity(new Intent(mContext, VideoInfoListActivity.class).putExtra("wid", mDatas.get(position).getId() + ""));
                    } else {
                        AppUtils.showMessage("正在审核中~");
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.item_file_upload_iv_down, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throttles downloads across all rows, because `lastDownloadClickTime` is one
                // field. If a click is accepted at t=10000, a click at 11500 gives 1500, which is
                // not > 2000, so it is only logged. A click at 12100 passes.
                if (System.currentTimeMillis() - lastDownloadClickTime > 2_000) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "download");
                    // Download sends the row position as an int, while delete and recommend send
                    // the work id as a string.
                    bundle.putInt("value", position);
                    listener.onFragmentInteraction(bundle);
                    lastDownloadClickTime = System.currentTimeMillis();
                } else {
                    Logger.log("下载任务已存在！");
                }
            }
        });
        holder.setOnClickListener(R.id.item_file_upload_iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single delete identifies the work by its id as a string under `"value"`.
                Bundle bundle = new Bundle();
                bundle.putString("type", "delSingle");
                bundle.putString("value", mDatas.get(position).getId() + "");
                listener.onFragmentInteraction(bundle);
            }
        });
        holder.setOnClickListener(R.id.item_file_upload_tv_recommend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current `is_recommend` value with the id so the listener can decide
                // whether to recommend or withdraw.
                Bundle bundle = new Bundle();
                bundle.putString("type", "recommend");
                bundle.putString("id", mDatas.get(position).getId() + "");
                bundle.putInt("is_recommend", mDatas.get(position).getIs_recommend());
                listener.onFragmentInteraction(bundle);
            }
        });
        CheckBox checkBox = (CheckBox) holder.getView(R.id.item_file_upload_cb_chose);
        // Sends the row id with the new checked state. A change made through setChecked triggers
        // this too, so it is set before convert resets the box for this row.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Bundle bundle = new Bundle();
                // `"isSel"` carries the new checked state, letting the listener add the id to or
                // remove it from its multi-delete set.
                bundle.putString("type", "delMore");
                bundle.putBoolean("isSel", b);
                bundle.putString("value", mDatas.get(position).getId() + "");
                listener.onFragmentInteraction(bundle);
            }
        });
        super.onBindViewHolder(holder, position);
    }

    /**
     * Starts at 0, so the first download click is always accepted.
     */
    private long lastDownloadClickTime;

    @Override
    public void convert(CommonViewHolder helper, UserUploadData item, int position) {
        // `is_recommend` 0 offers "recommend to square" with a gradient. Any other value offers
        // cancel in grey.
        if (item.getIs_recommend() == 0) {
            helper.setText(R.id.item_file_upload_tv_recommend, "推荐到广场");
            helper.setBackgroundRes(R.id.item_file_upload_tv_recommend, R.drawable.bg_gradient_fe_8_corners);
            helper.setTextColorRes(R.id.item_file_upload_tv_recommend, R.color.white);
        } else {
            helper.setText(R.id.item_file_upload_tv_recommend, "取消推荐");
            helper.setBackgroundRes(R.id.item_file_upload_tv_recommend, R.drawable.bg_e2_8_corners);
            helper.setTextColorRes(R.id.item_file_upload_tv_recommend, R.color.color99);
        }
        if (selectMode) {
            helper.setVisible(R.id.item_file_upload_cb_chose, true);
            helper.setVisible(R.id.item_file_upload_iv_del, false);
        } else {
            helper.setVisible(R.id.item_file_upload_cb_chose, false);
            helper.setVisible(R.id.item_file_upload_iv_del, true);
        }
        // Setting the checked state here fires the checkbox listener set in `onBindViewHolder`, so
        // each bind reports `"delMore"` with the shared `allChecked` value.
        if (allChecked) {
            helper.setChecked(R.id.item_file_upload_cb_chose, true);
        } else {
            helper.setChecked(R.id.item_file_upload_cb_chose, false);
        }
        ImageLoader.loadRoundedImage(item.getCover_img(), (ImageView) helper.getView(R.id.item_file_upload_iv_cover),
                ScreenUtils.dp2px(mContext, 8.0F));
        // Only type 1 hides the play icon, so every non-image type shows it.
        if (item.getType() == 1) {
            helper.setVisible(R.id.item_file_upload_iv_play, false);
        } else {
            helper.setVisible(R.id.item_file_upload_iv_play, true);
        }
        helper.setText(R.id.item_file_upload_tv_title, item.getTitle());
        helper.setText(R.id.item_file_upload_tv_time, item.getTime());
        helper.setText(R.id.item_file_upload_tv_status, item.getStatus_cn());
        // Status 0 shows yellow and hides download, divider and recommend. Status 1 shows green
        // and reveals them. Any other status shows grey and hides them.
        if (item.getStatus() == 0) {
            helper.setVisible(R.id.item_file_upload_iv_down, false);
            helper.setVisible(R.id.item_file_upload_line, false);
            helper.setTextColor(R.id.item_file_upload_tv_status, ContextCompat.getColor(mContext, R.color.colorQsYellow));
            helper.setBackgroundRes(R.id.item_file_upload_tv_status, R.drawable.bg_qi_ye_2_corners);
            helper.setVisible(R.id.item_file_upload_tv_recommend, false);
        } else if (item.getStatus() == 1) {
            helper.setVisible(R.id.item_file_upload_iv_down, true);
            helper.setVisible(R.id.item_file_upload_line, true);
            helper.setTextColor(R.id.item_file_upload_tv_status, ContextCompat.getColor(mContext, R.color.colorAoGreen));
            helper.setBackgroundRes(R.id.item_file_upload_tv_status, R.drawable.bg_zn_green_2_corners);
            helper.setVisible(R.id.item_file_upload_tv_recommend, true);
        } else {
            helper.setVisible(R.id.item_file_upload_iv_down, false);
            helper.setVisible(R.id.item_file_upload_line, false);
            helper.setTextColor(R.id.item_file_upload_tv_status, ContextCompat.getColor(mContext, R.color.color99));
            helper.setBackgroundRes(R.id.item_file_upload_tv_status, R.drawable.bg_e6_2_corners);
            helper.setVisible(R.id.item_file_upload_tv_recommend, false);
        }
    }
}
