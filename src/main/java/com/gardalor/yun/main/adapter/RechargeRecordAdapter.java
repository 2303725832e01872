/*
 * Binds recharge records into list rows. Title, price, status text and time are always set, a
 * reason line appears only when there is one, and a divider is hidden on the first row. The status
 * colour is picked from the status code.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.RechargeChild;

import java.util.List;

import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;

public class RechargeRecordAdapter extends CommonAdapter<RechargeChild> {
    public RechargeRecordAdapter(Context context, int layoutResId, List<RechargeChild> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(CommonViewHolder helper, RechargeChild item, int position) {
        // The divider line is hidden only at position 0, so it sits between rows rather than above
        // the first. Both branches set visibility because rows are reused.
        if(position==0){
            helper.setVisible(R.id.item_pay_record_line,false);
        }else{
            helper.setVisible(R.id.item_pay_record_line,true);
        }
        helper.setText(R.id.item_pay_record_tv_vip, item.getTitle());
        helper.setText(R.id.item_pay_record_tv_money, item.getPrice());
        helper.setText(R.id.item_pay_record_tv_status, item.getStatus_text());
        helper.setText(R.id.item_pay_record_tv_time, item.getTime());
        // A null or empty description hides the reason view and clears its text, so a reused row
        // never shows an earlier record's reason.
        if(!TextUtils.isEmpty(item.getDes())){
            helper.setText(R.id.item_pay_record_tv_reason,item.getDes());
            helper.setVisible(R.id.item_pay_record_tv_reason,true);
        }else{
            helper.setVisible(R.id.item_pay_record_tv_reason,false);
            helper.setText(R.id.item_pay_record_tv_reason,"");
        }
        // Status 1 is coloured A26FFE and every other status gets C9.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.item_pay_record_tv_status, ContextCompat.getColor(mContext, R.color.color_A26FFE));
        } else {
            helper.setTextColor(R.id.item_pay_record_tv_status, ContextCompat.getColor(mContext, R.color.colorC9));
        }
    }
}
