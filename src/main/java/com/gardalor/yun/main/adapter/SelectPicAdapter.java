/*
 * Binds a grid of picture slots from a list of strings, where an empty string marks the slot for
 * adding a picture and a non-empty string is an image location shown with a close button. Taps are
 * not acted on here. They are turned into Bundles with a "type" key and passed to the listener, so
 * the host decides how to add or remove pictures.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.util.ImageLoader;

import java.util.List;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SelectPicAdapter extends CommonAdapter<String> {
    private OnFragmentInteractionListener listener;

    public SelectPicAdapter(Context context, int layoutId, List<String> list, OnFragmentInteractionListener listener) {
        super(context, layoutId, list);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The close icon reports only for filled slots, and the Bundle carries the bound position
        // under "value" so the host knows which entry to drop.
        holder.setOnClickListener(R.id.sel_pic_iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty((CharSequence) mDatas.get(position))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "close");
                    bundle.putInt("value", position);
                    listener.onFragmentInteraction(bundle);

                }
            }
        });
        // A tap anywhere on the row reports "chose" only for the empty slot, so tapping a filled
        // picture does nothing.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty((CharSequence) mDatas.get(position))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "chose");
                    listener.onFragmentInteraction(bundle);
                }
            }
        });
    }

    @Override
    public void convert(CommonViewHolder holder, String data, int position) {
        if (!TextUtils.isEmpty(data)) {
            holder.setVisible(R.id.sel_pic_iv_close, true);
            ImageLoader.loadRoundedImage(data, (ImageView) holder.getView(R.id.sel_pic_iv_pic), ScreenUtils.dp2px(mContext, 6.0F));
        } else {
            holder.setImageResource(R.id.sel_pic_iv_pic, R.mipmap.sc_add);
            holder.setVisible(R.id.sel_pic_iv_close, false);
        }
    }
}
