/*
 * Shows search results as tags with their title and opens a screen on tap, picked by the result's
 * type. Type 1 opens an image preview for that one result, and type 2 opens a video info list. The
 * click listener is attached on every bind, after the base class has bound the row through
 * convert.
 */
package com.gardalor.yun.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.data.entity.SearchTime;
import com.gardalor.yun.main.activity.ImagePreviewActivity;
import com.gardalor.yun.main.video.VideoInfoListActivity;
import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchTimeAdapter extends CommonAdapter<SearchTime> {
    /**
     * This field is kept from the constructor, while the click handling uses the inherited
     * mContext and mDatas.
     */
    private BaseActivity context;

    public SearchTimeAdapter(BaseActivity context, int layoutResId, List<SearchTime> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // A new listener replaces any earlier one on the reused row. It reads mDatas at click time
        // using the position captured at bind, and types other than 1 and 2 do nothing.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatas.get(position).getType() == 1) {
                    // The preview gets a one-element list with only the word id set to the result
                    // id, and CURRENT_ITEM 0 selects that element.
                    ArrayList<ImageInfo> images = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setWordId(mDatas.get(position).getId() + "");
                    images.add(imageInfo);
                    Intent mIntent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("IMAGE_INFO", images);
                    mBundle.putInt("CURRENT_ITEM", 0);
                    mIntent.putExtras(mBundle);
                    // After the preview starts, overridePendingTransition(0, 0) turns off the
                    // switch animation. The cast requires mContext to be an Activity.
                    mContext.startActivity(mIntent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                } else if (mDatas.get(position).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wid", mDatas.get(position).getId() + "");
                    // The video list receives the result id as a string under the "wid" extra.
                    mContext.startActivity(new Intent(mContext, VideoInfoListActivity.class).putExtra("wid", mDatas.get(position).getId() + ""));
                }
            }
        });

    }

    @Override
    public void convert(CommonViewHolder helper, SearchTime item, int position) {
        // Only the title is bound here; navigation is set up in onBindViewHolder.
        helper.setText(R.id.item_search_time_tv_tag, item.getTitle());

    }


}
