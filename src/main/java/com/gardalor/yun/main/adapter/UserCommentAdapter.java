/*
 * Binds a list of user comments as text rows separated by divider lines.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.UserComment;

import java.util.List;

import mlnx.com.fangutils.adapter.recyclerview.CommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;

public class UserCommentAdapter extends CommonAdapter<UserComment> {

    public UserCommentAdapter(Context context, int layoutId, List<UserComment> list) {
        super(context,layoutId, list);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, UserComment item, int position) {
        viewHolder.setText(R.id.pop_tv_comment,item.getTitle());
        // the last item hides its divider line
        if (position == mDatas.size()-1){
            viewHolder.setVisible(R.id.pop_line_comment,false);
        } else {
            // Other rows show the divider explicitly, because a recycled holder that last showed
            // the final row would otherwise keep it hidden.
            viewHolder.setVisible(R.id.pop_line_comment,true);
        }
    }
}
