/*
 * Shows flower records with title, time and flower text, colouring the flower text by the record's
 * type. The ll_item_line view is visible only on the row at layout position 0 and gone on every
 * other row.
 */
package com.gardalor.yun.main.adapter;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.FlowerRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FlowerRecordAdapter extends BaseQuickAdapter<FlowerRecordBean.DataBeanX.DataBean, BaseViewHolder> {

    public FlowerRecordAdapter(List<FlowerRecordBean.DataBeanX.DataBean> data) {
        super(R.layout.item_flower_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowerRecordBean.DataBeanX.DataBean item) {
        // Uses the holder's layout position, so the visibility is set again each time a row is
        // rebound at a new position.
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.ll_item_line, false);
        } else {
            holder.setGone(R.id.ll_item_line, true);
        }
        holder.setText(R.id.tv_item_title, item.getTitle())
                .setText(R.id.tv_item_time, item.getTime())
                .setText(R.id.tv_item_flower, item.getFlower_text());
        // Type "1" gets one colour and any other value the other; a null type throws here because
        // equals is called on the value itself.
        if (item.getType().equals("1")) {
            holder.setTextColorRes(R.id.tv_item_flower, R.color.color_9062FF);
        } else {
            holder.setTextColorRes(R.id.tv_item_flower, R.color.color_FF79A0);
        }

    }

}
