/*
 * Sectioned achievement list. Header entries go through `convertHeader` to `convertHeadItem`,
 * which shows an `AchievementHead` title and content. Other entries go through `convert` to
 * `convertAchievementItem`, which switches on view type 111 or 112, casts the wrapped object to
 * the bean for that type and fills the matching layout. Every entry must be a `MyAchievement`
 * whose `getObject` holds the bean expected for its type, or a `ClassCastException` is thrown.
 */
package com.gardalor.yun.main.adapter;

import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.AchievementDTO;
import com.gardalor.yun.data.entity.AchievementHead;
import com.gardalor.yun.data.entity.MyAchievement;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的成就适配器多布局
 */
public class AchievementAdapter extends BaseSectionQuickAdapter {

    public AchievementAdapter(List data) {
        // The layout passed to `super` is the one used for section headers.
        super(R.layout.item_achievement_head, data);
        //绑定布局
        addItemType(111, R.layout.item_achievement_title);
        addItemType(112, R.layout.item_achievement_base);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every non-header item is assumed to be a `MyAchievement`.
        convertAchievementItem(helper, (MyAchievement) item);
    }

    /**
     * 填充头布局
     */
    protected void convertHeadItem(BaseViewHolder helper, MyAchievement achievement) {
        // A header's payload must be an `AchievementHead`.
        AchievementHead achievementHead = (AchievementHead) achievement.getObject();
        helper.setText(R.id.tv_item_title, achievementHead.getTitle());
        helper.setText(R.id.tv_item_content, achievementHead.getContent());
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, SectionEntity sectionEntity) {
        MyAchievement item = (MyAchievement) sectionEntity;
        convertHeadItem(baseViewHolder, item);
    }

    /**
     * 填充布局
     */
    protected void convertAchievementItem(BaseViewHolder helper, MyAchievement achievement) {
        // A view type other than 111 or 112 falls through the switch, leaving the row unfilled.
        switch (helper.getItemViewType()) {
            case 111:
                AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean titleBean = (AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean) achievement.getObject();
                helper.setText(R.id.tv_item_content, titleBean.getNote());
                // Glide loads the title image asynchronously into the row's image view.
                Glide.with(getContext()).load(titleBean.getImg()).into((ImageView) helper.getView(R.id.iv_item_img));
                // Status label rule: `is_up` 0 shows not reached in grey. Otherwise `is_get` 1
                // shows claimed in grey. Any other `is_get` shows a gradient claim button with
                // white text.
                if (titleBean.getIs_up() == 0) {//未达成
                    helper.setText(R.id.tv_item_title_type, "未达成");
                    helper.setBackgroundResource(R.id.tv_item_title_type, R.drawable.bg_e4_8_corners);
                    helper.setTextColorRes(R.id.tv_item_title_type, R.color.color_9C9C9C);
                } else {
                    if (titleBean.getIs_get() == 1) {//已领取
                        helper.setText(R.id.tv_item_title_type, "已领取");
                        helper.setBackgroundResource(R.id.tv_item_title_type, R.drawable.bg_e4_8_corners);
                        helper.setTextColorRes(R.id.tv_item_title_type, R.color.color_9C9C9C);
                    } else {//未领取
                        helper.setText(R.id.tv_item_title_type, "领取");
                        helper.setBackgroundResource(R.id.tv_item_title_type, R.drawable.bg_gradient_8_corners);
                        helper.setTextColorRes(R.id.tv_item_title_type, R.color.white);
                    }
                }
                break;
            case 112:
                // Base rows carry their own title, which title rows do not set.
                AchievementDTO.DataBean.ListBeanXX.BaseBean.ListBeanX baseBean = (AchievementDTO.DataBean.ListBeanXX.BaseBean.ListBeanX) achievement.getObject();
                helper.setText(R.id.tv_item_title, baseBean.getTitle());
                helper.setText(R.id.tv_item_content, baseBean.getNote());
                // Same three-way label rule as title rows, applied to the base layout's label
                // view.
                if (baseBean.getIs_up() == 0) {//未达成
                    helper.setText(R.id.tv_item_type, "未达成");
                    helper.setBackgroundResource(R.id.tv_item_type, R.drawable.bg_e4_8_corners);
                    helper.setTextColorRes(R.id.tv_item_type, R.color.color_9C9C9C);
                } else {
                    if (baseBean.getIs_get() == 1) {//已领取
                        helper.setText(R.id.tv_item_type, "已领取");
                        helper.setBackgroundResource(R.id.tv_item_type, R.drawable.bg_e4_8_corners);
                        helper.setTextColorRes(R.id.tv_item_type, R.color.color_9C9C9C);
                    } else {//未领取
                        helper.setText(R.id.tv_item_type, "领取");
                        helper.setBackgroundResource(R.id.tv_item_type, R.drawable.bg_gradient_8_corners);
                        helper.setTextColorRes(R.id.tv_item_type, R.color.white);
                    }
                }
                break;
        }

    }
}
