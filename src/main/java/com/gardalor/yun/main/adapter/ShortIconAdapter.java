/*
 * Shows one icon per entry in item_short_icon, choosing the entry's on or off icon URL from its
 * selected flag.
 */
package com.gardalor.yun.main.adapter;

import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ShortIconDTO;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShortIconAdapter extends BaseQuickAdapter<ShortIconDTO.DataBean, BaseViewHolder> {
    public ShortIconAdapter(List<ShortIconDTO.DataBean> data) {
        super(R.layout.item_short_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortIconDTO.DataBean item) {

        // The flag is read on each bind, so after an entry's selection changes the row must be
        // rebound, for example through a notify call, before its icon switches.
        if (item.isSelect()) {
            Glide
                    .with(getContext())
                    .load(item.getIcon_on())
                    .into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            Glide
                    .with(getContext())
                    .load(item.getIcon_off())
                    .into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
