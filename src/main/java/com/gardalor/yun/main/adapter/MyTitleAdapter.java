/*
 * Binds a list of title entries into item_my_title rows. Each row shows the entry's name, expiry
 * text and image, and its status label is styled by whether the entry is in use.
 */
package com.gardalor.yun.main.adapter;

import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.MyTitleDTO;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyTitleAdapter extends BaseQuickAdapter<MyTitleDTO.DataBean.ListBean, BaseViewHolder> {
    public MyTitleAdapter(List<MyTitleDTO.DataBean.ListBean> data) {
        super(R.layout.item_my_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTitleDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        helper.setText(R.id.tv_item_time, item.getExpire_text());
        // An is_used value of 0 gives a "佩戴" (wear) label on the gradient background with white
        // text. A value of 1 gives "已佩戴" (worn) on the grey background with 9C9C9C text. Other
        // values leave the label untouched.
        switch (item.getIs_used()) {
            case 0:
                helper.setText(R.id.tv_item_status, "佩戴");
                helper.setBackgroundResource(R.id.tv_item_status, R.drawable.bg_gradient_8_corners);
                helper.setTextColor(R.id.tv_item_status, getContext().getResources().getColor(R.color.white));
                break;
            case 1:
                helper.setText(R.id.tv_item_status, "已佩戴");
                helper.setBackgroundResource(R.id.tv_item_status, R.drawable.bg_e4_8_corners);
                helper.setTextColor(R.id.tv_item_status, getContext().getResources().getColor(R.color.color_9C9C9C));
                break;
        }
        // Glide loads into iv_item_pic on every bind, so a reused row's earlier image request is
        // replaced by this item's image.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_item_pic));
    }
}
