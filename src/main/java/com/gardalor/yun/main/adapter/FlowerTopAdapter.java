/*
 * Binds ranking rows: rank number, name, VIP text and flower count go into text views, and the
 * head image URL is loaded through the project's ImageLoader. Each call on the holder returns the
 * holder, which lets the four texts be set in one chained statement.
 */
package com.gardalor.yun.main.adapter;

import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.FlowerTopDTO;
import com.gardalor.yun.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FlowerTopAdapter extends BaseQuickAdapter<FlowerTopDTO, BaseViewHolder> {

    public FlowerTopAdapter(List<FlowerTopDTO> data) {
        super(R.layout.item_flower_top_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowerTopDTO item) {
        holder.setText(R.id.tv_number, item.getNum())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_vip, item.getVip())
                .setText(R.id.tv_flower, item.getFlowerNum());

        ImageLoader.load(item.getUrl(), ((ImageView) holder.getView(R.id.iv_head)));

    }

}
