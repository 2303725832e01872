/*
 * Lists downloading WordDetail items, each row with a start/pause control and a delete button.
 * checkedMap, keyed by the works id, records which items are marked running; selectAll, the click
 * handler and convert all read or change it. A control tap flips the row's flag and icon and sends
 * the listener a "toPause" Bundle with the id and the new boolean. A delete tap sends
 * "delDownloading" with the row position.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.util.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class DownloadingAdapter extends CommonAdapter<WordDetail> {
    private OnFragmentInteractionListener listener;
    /**
     * A missing key and false both mean the row is shown as stopped; only true shows it as
     * running.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public DownloadingAdapter(Context context, int mLayoutId, List<WordDetail> datas, OnFragmentInteractionListener listener) {
        super(context, mLayoutId, datas);
        this.listener = listener;
    }

    /**
     * true marks every item's works id as running; false clears the map, so every row reads as
     * stopped. Both cases end with a full redraw.
     */
    public void selectAll(boolean isSelAll) {
        if (isSelAll) {
            for (WordDetail word :
                    mDatas) {
                checkedMap.put(word.getWorks().getId(), true);
            }
        } else {
            checkedMap.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.setOnClickListener(R.id.item_file_downloading_ll_control, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "toPause");
                int wid = mDatas.get(position).getWorks().getId();
                bundle.putInt("wid", wid);
                // The null check comes first because get returns null for an id never toggled, and
                // unboxing that null in the second test would throw.
                if (checkedMap.get(wid) != null && checkedMap.get(wid)) {
                    // Changes only this row's icon in place, without a redraw, so the map and the
                    // icon must be kept in step here by hand.
                    holder.setImageResource(R.id.item_file_downloading_iv_start, R.mipmap.ico_download_sp);
                    bundle.putBoolean("value", false);//false为停止
                    checkedMap.put(wid, false);

                } else {
                    holder.setImageResource(R.id.item_file_downloading_iv_start, R.mipmap.ico_kaishi_sp);
                    bundle.putBoolean("value", true);
                    checkedMap.put(wid, true);

                }
                listener.onFragmentInteraction(bundle);

            }
        });
        holder.setOnClickListener(R.id.item_file_downloading_iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "delDownloading");
                // Sends the position captured at bind time rather than the works id, so the
                // receiver must resolve it against the current list.
                bundle.putInt("value", position);
                listener.onFragmentInteraction(bundle);

            }
        });
    }

    @Override
    public void convert(CommonViewHolder holder, WordDetail word, int position) {
        // Same null-then-unbox test as the click handler; a running row also has its speed text
        // reset.
        if (checkedMap.get(mDatas.get(position).getWorks().getId()) != null
                && checkedMap.get(mDatas.get(position).getWorks().getId())) {
            holder.setText(R.id.item_file_downloading_tv_speed, "0kb/s");//刚点开，尚未开始接受数据
            holder.setImageResource(R.id.item_file_downloading_iv_start, R.mipmap.ico_kaishi_sp);
        } else
            holder.setImageResource(R.id.item_file_downloading_iv_start, R.mipmap.ico_download_sp);
        // The 8dp corner radius is converted to pixels for the current screen density before
        // loading the cover.
        ImageLoader.loadRoundedImage(word.getWorks().getCover_img(), (ImageView) holder.getView(R.id.item_file_downloading_iv_cover), ScreenUtils.dp2px(mContext, 8.0F));
        holder.setText(R.id.item_file_downloading_tv_title, word.getWorks().getTitle());

    }

}
