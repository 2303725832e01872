/*
 * Binds refund records into list rows with title, price, time and reason. The status text is
 * coloured by status code. The top background is hidden on the first row, and the reason block is
 * hidden when there is no reason.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.RebundBean;

import java.util.List;

import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;

public class RefundRecordAdapter extends CommonAdapter<RebundBean> {
    public RefundRecordAdapter(Context context, int layoutResId, List<RebundBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(CommonViewHolder helper, RebundBean item, int position) {
        // Only position 0 hides item_pay_refund_bg. Setting both states keeps reused rows correct.
        if(position==0){
            helper.setVisible(R.id.item_pay_refund_bg,false);
        }else{
            helper.setVisible(R.id.item_pay_refund_bg,true);
        }
        helper.setText(R.id.item_pay_refund_tv_status, item.getTitle());
        helper.setText(R.id.item_pay_refund_tv_money, item.getPrice());
        helper.setText(R.id.item_pay_refund_tv_time, item.getTime());
        helper.setText(R.id.item_pay_refund_tv_reason, item.getDes());
        // Status 2 gets the green colour and any other status gets color33.
        if (item.getStatus() == 2) {
            helper.setTextColor(R.id.item_pay_refund_tv_status, ContextCompat.getColor(mContext, R.color.colorFundGreen));
        } else {
            helper.setTextColor(R.id.item_pay_refund_tv_status, ContextCompat.getColor(mContext, R.color.color33));
        }
        // The reason text is set above regardless. This step only toggles its container, which is
        // hidden when the description is null or empty.
        if (!TextUtils.isEmpty(item.getDes())) {
            helper.setVisible(R.id.item_pay_refund_ll_reason, true);
        } else {
            helper.setVisible(R.id.item_pay_refund_ll_reason, false);
        }
    }
}
