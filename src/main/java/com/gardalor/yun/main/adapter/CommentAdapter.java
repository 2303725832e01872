/*
 * Shows comment chats in rows that seem to repeat without end. getItemCount reports
 * Integer.MAX_VALUE whenever the list is non-empty, and onBindViewHolder folds each large position
 * back onto a real index before convert sets the level badge, nickname and comment text.
 * setComments swaps in a new list and redraws every row.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.CommentChat;

import java.util.List;

import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;

/**
 * CommentAdapter
 *
 * @desc: 评论无限循环
 */

public class CommentAdapter extends CommonAdapter<CommentChat> {
    public CommentAdapter(Context context, int layoutId, List<CommentChat> datas) {
        super(context, layoutId, datas);
    }


    public void setComments(List<CommentChat> comments) {
        // The list reference is stored as given, so the adapter and the caller work on the same
        // list object.
        this.mDatas = comments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        if (mDatas.size() > 0) {
            // With 3 comments, position 7 maps to 7 % 3 = 1, the second comment; the size check
            // above keeps this from taking a modulo by zero.
            int mIndex = position % mDatas.size();
            final CommentChat item = mDatas.get(mIndex);
            convert(holder, item, mIndex);
        }
    }

    @Override
    public void convert(CommonViewHolder holder, CommentChat item, int position) {
        if (item.getLevel() == 1) {
            holder.setImageResource(R.id.item_video_comment_iv_vip, R.mipmap.ico_lv);
        } else if (item.getLevel() == 2) {
            holder.setImageResource(R.id.item_video_comment_iv_vip, R.mipmap.ico_huang);
        } else if (item.getLevel() == 3) {
            holder.setImageResource(R.id.item_video_comment_iv_vip, R.mipmap.ico_zi);
        } else {
            holder.setImageResource(R.id.item_video_comment_iv_vip, R.mipmap.ico_lv);
        }
        holder.setText(R.id.item_video_comment_tv_name, item.getNick_name());
        holder.setText(R.id.item_video_comment_tv_content, item.getComment());

    }

    @Override
    public int getItemCount() {
        // 设置成最大数，造成无限循环的假象
        return mDatas.size() > 0 ? Integer.MAX_VALUE : 0;
    }
}
