/*
 * Shows a list of tickable opinion options whose ticked state is kept in a map keyed by row
 * position, not in the items. Tapping a row flips that position's state and sends the listener a
 * Bundle with "type" set to "sel" or "unsel" and "value" set to the item's id. It then redraws all
 * rows so that convert can pick the ticked or unticked image from the map.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ComOpinion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class OpinionAdapter extends CommonAdapter<ComOpinion> {

    /**
     * Keyed by adapter position, not by item id; a missing key means unselected, so the map grows
     * only as rows are tapped.
     */
    private Map<Integer, Boolean> selectedStates = new HashMap<>();//保存选中状态
    private OnFragmentInteractionListener listener;

    public OpinionAdapter(Context context, int layoutId, List<ComOpinion> datas, OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Null and false both count as unselected; checking for null first keeps a missing
                // entry from being unboxed.
                if (selectedStates.get(position) != null && selectedStates.get(position)) {//如果是选中
                    selectedStates.put(position, false);//设置成不选中
                    bundle.putString("type", "unsel");
                } else {//没选中
                    selectedStates.put(position, true);//设置选中
                    bundle.putString("type", "sel");
                }
                bundle.putString("value", mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
                // A full redraw lets convert read the map again and swap the tapped row's image.
                notifyDataSetChanged();//更新界面
            }
        });
    }

    @Override
    public void convert(CommonViewHolder holder, ComOpinion item, int position) {
        holder.setText(R.id.item_user_oponion_tv_name, item.getText());
        if (selectedStates.get(position) != null && selectedStates.get(position)) {
            holder.setImageResource(R.id.item_user_opinion_iv_sel, R.mipmap.oval_sel);
        } else {
            holder.setImageResource(R.id.item_user_opinion_iv_sel, R.mipmap.oval_nor);
        }

    }
}
