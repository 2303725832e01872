/*
 * Binds FlowerMarketDTO items to item_flower_market rows: Glide loads the image, the flower count
 * is shown as text, and the check icon and outline follow item.isSelect(). Selection lives on each
 * item, so code that changes it must refresh the row to see the result.
 */
package com.gardalor.yun.main.adapter;

import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.FlowerMarketDTO;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FlowerMarketAdapter extends BaseQuickAdapter<FlowerMarketDTO, BaseViewHolder> {

    public FlowerMarketAdapter(List<FlowerMarketDTO> data) {
        super(R.layout.item_flower_market, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowerMarketDTO item) {
        Glide.with(getContext()).load(item.getImg()).into(((ImageView) holder.getView(R.id.iv_img)));
        holder.setText(R.id.tv_follows, item.getFlowers());
        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.ic_choose_sel);
            holder.setBackgroundResource(R.id.ll_stroke, R.drawable.bg_fe_4_corners);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.ic_choose_unsel);
            // A background resource of 0 removes the outline, so a recycled row does not keep a
            // previous selection's border.
            holder.setBackgroundResource(R.id.ll_stroke, 0);
        }
    }
}
