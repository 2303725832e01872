/*
 * Shows membership level cards from a list of LevelBean items and keeps one row selected at a
 * time. Tapping a row stores its position in selectedPosition, sends the listener a Bundle with
 * type "choseLev" and that item's id, and then redraws every row. convert shows the stroke view
 * only on the selected row. It colours each card by its level string "1", "2" or "3", but each
 * level tests selectedPosition against a fixed index (0, 1 or 2) rather than against its own
 * position. The coloured look therefore follows the tapped row only when the items are ordered by
 * level.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.LevelBean;

import java.util.List;

import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class ChargeVipAdapter extends CommonAdapter<LevelBean> {
    /**
     * Receives every selection Bundle and is called without a null check, so it must be non-null
     * before any row is tapped.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Starts at 1, so the second row is drawn as selected before the user taps anything; both the
     * click handler and convert read this field.
     */
    private int selectedPosition = 1;

    public ChargeVipAdapter(Context context, int mLayoutId, List<LevelBean> datas, OnFragmentInteractionListener listener) {
        super(context, mLayoutId, datas);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // A new listener is attached on each bind and captures the position at bind time; the full
        // redraw after a click rebinds all rows, so the captured positions stay current.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before notifyDataSetChanged so the rebinding convert calls see the new
                // selection.
                selectedPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("type", "choseLev");
                // Sends the item's id rather than its position, so the receiver does not depend on
                // list order.
                bundle.putInt("value", mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
                // Redraws every row so the previously selected card also loses its stroke and
                // colours, not just the tapped one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public void convert(CommonViewHolder holder, LevelBean levelBean, int position) {
        // Both branches set visibility explicitly because recycled views would otherwise keep the
        // stroke state of the row they last showed.
        if (selectedPosition == position) {
            holder.setVisible(R.id.item_charge_vip_stroke, true);
        } else {
            holder.setVisible(R.id.item_charge_vip_stroke, false);
        }
        holder.setText(R.id.item_charge_tv_vip, levelBean.getTitle());
        holder.setText(R.id.item_charge_tv_day, levelBean.getDays());
        holder.setText(R.id.item_charge_tv_money, levelBean.getDay_price());
        holder.setText(R.id.item_charge_tv_per, levelBean.getPrice());
        holder.setText(R.id.item_charge_tv_flower, levelBean.getGive_flower());
        TextView originPrice = (TextView) holder.getView(R.id.item_charge_tv_orper);
        originPrice.setText("¥" + levelBean.getOriginal_price());
        // OR-ing keeps the existing paint flags, and repeating it on a recycled view has no
        // further effect.
        originPrice.setPaintFlags(originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Comparing from the literal avoids a NullPointerException when the level is null; a level
        // other than "1", "2" or "3" changes no colours, so such a row keeps whatever a recycled
        // view last had.
        if ("1".equals(levelBean.getLevel())) {
            // Tests a fixed index, not this row's position. With items [level 1, level 2, level
            // 3], tapping row 2 sets selectedPosition to 2, so only the level "3" card gets its
            // coloured look and the level "1" card stays white.
            if (selectedPosition == 0) {
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.lvzuan);
                holder.setTextColor(R.id.item_charge_tv_vip, ContextCompat.getColor(mContext, R.color.colorVipGreen));
                holder.setTextColor(R.id.item_charge_tv_day, ContextCompat.getColor(mContext, R.color.colorVipGreen2));
                holder.setTextColor(R.id.item_charge_tv_money, ContextCompat.getColor(mContext, R.color.colorVipGreen2));
                holder.setBackgroundColor(R.id.item_charge_line, ContextCompat.getColor(mContext, R.color.colorVipGreen3));
                holder.setTextColor(R.id.item_charge_tv_per_s, ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_per, ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_orper, ContextCompat.getColor(mContext, R.color.color66));
                holder.setTextColor(R.id.item_charge_tv_flower, ContextCompat.getColor(mContext, R.color.colorVipGreen2));
            } else {
                // Unselected look: the shared lvzuan_unsel background with every text and the
                // divider line in white.
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.lvzuan_unsel);
                holder.setTextColor(R.id.item_charge_tv_vip, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_day, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_money, ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundColor(R.id.item_charge_line, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per_s, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_orper, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_flower, ContextCompat.getColor(mContext, R.color.white));
            }
        } else if ("2".equals(levelBean.getLevel())) {
            // Level "2" is coloured only while selectedPosition is 1, which is also the starting
            // value, so this card begins highlighted.
            if (selectedPosition == 1) {
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.huangzuan);
                holder.setTextColor(R.id.item_charge_tv_vip, ContextCompat.getColor(mContext, R.color.colorVipYe));
                holder.setTextColor(R.id.item_charge_tv_day, ContextCompat.getColor(mContext, R.color.colorVipYe2));
                holder.setTextColor(R.id.item_charge_tv_money, ContextCompat.getColor(mContext, R.color.colorVipYe2));
                holder.setBackgroundColor(R.id.item_charge_line, ContextCompat.getColor(mContext, R.color.colorVipYe3));
                holder.setTextColor(R.id.item_charge_tv_per_s, ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_per, ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_orper, ContextCompat.getColor(mContext, R.color.color66));
                holder.setTextColor(R.id.item_charge_tv_flower, ContextCompat.getColor(mContext, R.color.colorVipYe2));

            } else {
                // Uses the same unselected background and all-white scheme as level "1".
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.lvzuan_unsel);
                holder.setTextColor(R.id.item_charge_tv_vip, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_day, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_money, ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundColor(R.id.item_charge_line, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per_s, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_orper, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_flower, ContextCompat.getColor(mContext, R.color.white));
            }
        } else if ("3".equals(levelBean.getLevel())) {
            // Level "3" is coloured only while selectedPosition is 2.
            if (selectedPosition == 2) {
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.zizuan);
                holder.setTextColor(R.id.item_charge_tv_vip, ContextCompat.getColor(mContext, R.color.colorVipZi));
                holder.setTextColor(R.id.item_charge_tv_day, ContextCompat.getColor(mContext, R.color.colorVipZi2));
                holder.setTextColor(R.id.item_charge_tv_money, ContextCompat.getColor(mContext, R.color.colorVipZi2));
                holder.setBackgroundColor(R.id.item_charge_line, ContextCompat.getColor(mContext, R.color.colorVipZi3));
                holder.setTextColor(R.id.item_charge_tv_per_s, ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_per, ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_orper, ContextCompat.getColor(mContext, R.color.color66));
                holder.setTextColor(R.id.item_charge_tv_flower, ContextCompat.getColor(mContext, R.color.colorVipZi2));

            } else {
                // Same all-white unselected scheme as the other levels.
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.lvzuan_unsel);
                holder.setTextColor(R.id.item_charge_tv_vip, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_day, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_money, ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundColor(R.id.item_charge_line, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per_s, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_orper, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_flower, ContextCompat.getColor(mContext, R.color.white));
            }
        }

    }


}
