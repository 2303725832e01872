/*
 * Binds youth content cards. On every bind it reads the screen width and sizes the cover image and
 * title to half of the width left after 45dp. Glide loads the cover with 4-unit rounded corners
 * and the user's head image with 9-unit rounded corners, each with its own placeholder.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.YouthListDTO;
import com.gardalor.yun.util.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class YouthAdapter extends BaseQuickAdapter<YouthListDTO.DataBean.ListBean, BaseViewHolder> {

    public YouthAdapter(List<YouthListDTO.DataBean.ListBean> data) {
        super(R.layout.item_youth_content, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YouthListDTO.DataBean.ListBean bean) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Display metrics are read again for every row bound.
        int screenWidth = metrics.widthPixels;
        ImageView iv_item_img = holder.getView(R.id.item_img);
        int itemHeight = dpToPx(getContext(), 100F);
        // Example: a 1080px-wide screen at density 3 turns 45dp into 135px, so (1080 - 135) / 2
        // gives 472px wide, and the height is 100dp, or 300px.
        int itemWidth = (screenWidth - dpToPx(getContext(), 45F)) / 2;
        iv_item_img.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        Glide.with(getContext())
                .load(bean.getWorks_cover_img())
                .transform(new RoundedCornersTransform(getContext(), 4))
                .placeholder(R.mipmap.ic_default_pic)
                .into(iv_item_img);
        TextView tv_item_title = holder.getView(R.id.tv_item_title);
        tv_item_title.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.setText(R.id.tv_item_title, bean.getUser_nick_name());
        // Cleared on every bind so a recycled row never shows an earlier description.
        holder.setText(R.id.tv_item_descriptions, "");
        Glide.with(getContext())
                .load(bean.getUser_head_img())
                .transform(new RoundedCornersTransform(getContext(), 9))
                .placeholder(R.mipmap.ic_user_pic)
                .into((ImageView) holder.getView(R.id.iv_item_user));


    }

    /**
     * Adds 0.5 before the int cast, which truncates, so the result is rounded to the nearest
     * pixel. At density 2.625, 45dp gives 118.125 + 0.5 = 118.625, which becomes 118px.
     */
    private static int dpToPx(Context c, float dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5F);
    }

}
