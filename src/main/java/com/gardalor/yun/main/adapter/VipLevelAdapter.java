/*
 * Fills the rows of a membership comparison table from VipInfo items, with four columns read
 * through getNormal, getLv, getYe and getZi. The row at position 2 shows each column as a number
 * followed by "GB". Every other row hides those texts and shows one icon per column instead,
 * picked from the column's value. Each branch sets visibility for both the texts and the icons, so
 * a recycled row cannot keep the other row's style.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.VipInfo;

import java.util.List;

import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;

public class VipLevelAdapter extends CommonAdapter<VipInfo> {
    public VipLevelAdapter(Context context, int layoutId, List<VipInfo> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(CommonViewHolder holder, VipInfo item, int position) {
        holder.setText(R.id.item_pay_level_tv_title, item.getTitle());
        // The check is on a fixed index, so the storage row must be third in the list; reordering
        // the data moves the GB texts to another row.
        if (position == 2) {
            holder.setVisible(R.id.item_pay_level_tv_normal, true);
            holder.setVisible(R.id.item_pay_level_tv_lv, true);
            holder.setVisible(R.id.item_pay_level_tv_ye, true);
            holder.setVisible(R.id.item_pay_level_tv_zi, true);

            holder.setVisible(R.id.item_pay_level_iv_normal, false);
            holder.setVisible(R.id.item_pay_level_iv_lv, false);
            holder.setVisible(R.id.item_pay_level_iv_ye, false);
            holder.setVisible(R.id.item_pay_level_iv_zi, false);

            // Values are shown with "GB" appended, so 50 becomes "50GB".
            holder.setText(R.id.item_pay_level_tv_normal, item.getNormal() + "GB");
            holder.setText(R.id.item_pay_level_tv_lv, item.getLv() + "GB");
            holder.setText(R.id.item_pay_level_tv_ye, item.getYe() + "GB");
            holder.setText(R.id.item_pay_level_tv_zi, item.getZi() + "GB");

        } else {
            holder.setVisible(R.id.item_pay_level_tv_normal, false);
            holder.setVisible(R.id.item_pay_level_tv_lv, false);
            holder.setVisible(R.id.item_pay_level_tv_ye, false);
            holder.setVisible(R.id.item_pay_level_tv_zi, false);

            holder.setVisible(R.id.item_pay_level_iv_normal, true);
            holder.setVisible(R.id.item_pay_level_iv_lv, true);
            holder.setVisible(R.id.item_pay_level_iv_ye, true);
            holder.setVisible(R.id.item_pay_level_iv_zi, true);


            // Only 0 and 1 pick an image; any other value leaves whatever image the recycled view
            // last showed.
            if (item.getNormal() == 0) {
                holder.setImageResource(R.id.item_pay_level_iv_normal, R.mipmap.ico_cha);
            } else if (item.getNormal() == 1) {
                holder.setImageResource(R.id.item_pay_level_iv_normal, R.mipmap.ico_gou);
            }
            // The same 0 or 1 rule applies to each of the other three columns.
            if (item.getLv() == 0) {
                holder.setImageResource(R.id.item_pay_level_iv_lv, R.mipmap.ico_cha);
            } else if (item.getLv() == 1) {
                holder.setImageResource(R.id.item_pay_level_iv_lv, R.mipmap.ico_gou);
            }
            if (item.getYe() == 0) {
                holder.setImageResource(R.id.item_pay_level_iv_ye, R.mipmap.ico_cha);
            } else if (item.getYe() == 1) {
                holder.setImageResource(R.id.item_pay_level_iv_ye, R.mipmap.ico_gou);
            }
            if (item.getZi() == 0) {
                holder.setImageResource(R.id.item_pay_level_iv_zi, R.mipmap.ico_cha);
            } else if (item.getZi() == 1) {
                holder.setImageResource(R.id.item_pay_level_iv_zi, R.mipmap.ico_gou);
            }

        }


    }


}
