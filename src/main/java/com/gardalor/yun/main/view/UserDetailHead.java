/*
 * Looks up the header's avatar, name, VIP, flower, divider and count views once, in the
 * constructor, and exposes them as public fields for the fragment to fill.
 */
package com.gardalor.yun.main.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardalor.yun.R;

/**
 * Header of the user detail list (R.layout.head_user_detail): avatar, name, VIP mark, flower
 * count and the number of works. The fragment fills the views.
 */
public class UserDetailHead {
    public ImageView headUserIvPic;
    public TextView headUserTvName;
    public ImageView headUserIvVip;
    public TextView headUserTvVip;
    public LinearLayout headUserLlFlower;
    public TextView headUserTvFlower;
    public View headUserLine;
    public TextView headUserTvNum;

    /**
     * view must be the inflated header itself; findViewById returns null for an id it lacks,
     * leaving that field null.
     */
    public UserDetailHead(Activity activity, View view) {
        headUserIvPic = view.findViewById(R.id.head_user_iv_pic);
        headUserTvName = view.findViewById(R.id.head_user_tv_name);
        headUserIvVip = view.findViewById(R.id.head_user_iv_vip);
        headUserTvVip = view.findViewById(R.id.head_user_tv_vip);
        headUserLlFlower = view.findViewById(R.id.head_user_ll_flower);
        headUserTvFlower = view.findViewById(R.id.head_user_tv_flower);
        headUserLine = view.findViewById(R.id.head_user_line);
        headUserTvNum = view.findViewById(R.id.head_user_tv_num);
    }
}
