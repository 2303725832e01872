/*
 * Each item is a list of strings: index 0 is the title and index 1 is an icon URL loaded with
 * Glide. An item with fewer than two entries throws IndexOutOfBoundsException.
 */
package com.gardalor.yun.main.adapter;

import android.widget.ImageView;

import com.gardalor.yun.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipPowerAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public VipPowerAdapter(List<List<String>> data) {
        super(R.layout.item_vip_power, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<String> item) {
        Glide.with(getContext()).load(item.get(1)).into(((ImageView) holder.getView(R.id.iv_icon)));
        holder.setText(R.id.tv_title, item.get(0));
    }
}
