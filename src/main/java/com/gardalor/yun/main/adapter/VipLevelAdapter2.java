/*
 * Binds recharge level items: an icon picked by level 1, 2 or 3, a struck-through original price,
 * the current price, per-day price and day count with their labels, and a background chosen by
 * selection and level.
 */
package com.gardalor.yun.main.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.RechargeNewDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipLevelAdapter2 extends BaseQuickAdapter<RechargeNewDTO.DataBean.LevelBean, BaseViewHolder> {

    public VipLevelAdapter2(List<RechargeNewDTO.DataBean.LevelBean> data) {
        super(R.layout.item_vip_level, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeNewDTO.DataBean.LevelBean item) {
        // A level other than 1, 2 or 3 sets no icon, so a recycled row keeps the icon of the item
        // it last showed.
        if (item.getLevel() == 1) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_yue);
        } else if (item.getLevel() == 2) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_jidu);
        } else if (item.getLevel() == 3) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_nian);
        }

        TextView tv_price_old = holder.getView(R.id.tv_price_old);
        tv_price_old.setText("原价："+item.getOriginal_price()+"元");
        // Strike-through is added to the paint's existing flags, which are otherwise kept.
        tv_price_old.setPaintFlags(tv_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setText(R.id.tv_price, "现价："+item.getPrice()+"元");
        holder.setText(R.id.tv_price_day, "每天："+item.getDay_price());
        holder.setText(R.id.tv_day, "天数："+item.getDays());

        // A selected item gets a background specific to its level, and every unselected item gets
        // the common one; a selected item with an unknown level keeps its previous background.
        if (item.isSelect()) {
            if (item.getLevel() == 1) {
                holder.setBackgroundResource(R.id.ll_vip_bg, R.drawable.bg_g_month_12_c);
            } else if (item.getLevel() == 2) {
                holder.setBackgroundResource(R.id.ll_vip_bg, R.drawable.bg_g_half_year_12_c);
            } else if (item.getLevel() == 3) {
                holder.setBackgroundResource(R.id.ll_vip_bg, R.drawable.bg_g_year_12_c);
            }
        } else {
            holder.setBackgroundResource(R.id.ll_vip_bg, R.drawable.bg_vip_type_noraml);
        }

    }
}
