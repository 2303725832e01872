/*
 * Lays out a sectioned recommendation list in three row kinds. Header rows use item_recommend_head
 * and show a name and image. Content rows (type 1702) show a sized cover, title, description and
 * user image, and ad rows (type 1703) host a native express ad view. Every item is cast to
 * RecommendDTO: headers are read directly, while content and ad rows cast its getObject() to a
 * RecommendItemDTO or a NativeExpressADView by the row's view type. Content image size is computed
 * on each bind from the screen width.
 */
package com.gardalor.yun.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.RecommendDTO;
import com.gardalor.yun.data.entity.RecommendItemDTO;
import com.gardalor.yun.util.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class RecommendMultiAdapter extends BaseSectionQuickAdapter {
    public RecommendMultiAdapter(List data) {
        super(R.layout.item_recommend_head, data);
        addItemType(1702, R.layout.item_recommend_content);
        addItemType(1703, R.layout.item_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Non-header items go through bindMultiItem, which switches on the holder's view type.
        bindMultiItem(holder, (RecommendDTO) item);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SectionEntity item) {
        bindHeadItem(helper, (RecommendDTO) item);
    }

    protected void bindHeadItem(BaseViewHolder holder, RecommendDTO bean) {
        // A null header bean leaves the row's text and image as they were.
        if (bean != null) {
            holder.setText(R.id.tv_item_head, bean.getName());
            Glide.with(getContext()).load(bean.getHeadImg()).into((ImageView) holder.getView(R.id.iv_item_head));
        }
    }

    protected void bindMultiItem(BaseViewHolder holder, RecommendDTO bean) {
        switch (holder.getItemViewType()) {
            case 1702:
                RecommendItemDTO data = (RecommendItemDTO) bean.getObject();

                // The full display width in pixels is read from the WindowManager each time a
                // content row is bound.
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay()
                        .getMetrics(dm);
                int width = dm.widthPixels;

                ImageView image = holder.getView(R.id.item_img);
                int h = dpToPx(getContext(), 100);
                // The width is half of the screen width left after 45dp. For example, at 1080px
                // and density 3, 45dp is 135px, so w = (1080 - 135) / 2 = 472, and h = dpToPx(100)
                // = 300.
                int w = (width - dpToPx(getContext(), 45)) / 2;
                // These fixed pixel sizes replace whatever size the layout file gave the image.
                image.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                int radius = 4;
                Glide.with(getContext())
                        .load(data.getImg())
                        .transform(new RoundedCornersTransform(getContext(), radius))
                        .placeholder(R.mipmap.ic_default_pic)
                        .into(image);

                TextView tvItemTitle = holder.getView(R.id.tv_item_title);
                // The title gets the same width w, so long titles wrap within the image's width.
                tvItemTitle.setLayoutParams(new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));

                holder.setText(R.id.tv_item_title, data.getName());
                holder.setText(R.id.tv_item_descriptions, data.getDescriptions());

                int radius2 = 9;
                Glide.with(getContext())
                        .load(data.getUserImg())
                        .transform(new RoundedCornersTransform(getContext(), radius2))
                        .placeholder(R.mipmap.ic_user_pic)
                        .into((ImageView) holder.getView(R.id.iv_item_user));
                break;
            case 1703:
                // Type-1703 items must wrap a NativeExpressADView; if the container already shows
                // this exact view, binding stops so it is not re-added or rendered again.
                NativeExpressADView adView = (NativeExpressADView) bean.getObject();
                // 同一个广告已在容器中则不再重复添加
                if (((FrameLayout) holder.getView(R.id.item_ad)).getChildCount() > 0
                        && ((FrameLayout) holder.getView(R.id.item_ad)).getChildAt(0) == adView) {
                    return;
                }
                // Any other ad left from the row's earlier item is cleared, so the container holds
                // one ad.
                if (((FrameLayout) holder.getView(R.id.item_ad)).getChildCount() > 0) {
                    ((FrameLayout) holder.getView(R.id.item_ad)).removeAllViews();
                }
                // The ad is detached from a previous parent first, since addView throws for a view
                // that still has one.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                ((FrameLayout) holder.getView(R.id.item_ad)).addView(adView);
                // The ad is rendered only after it is placed in the container.
                adView.render();
                break;
        }
    }

    /**
     * Converts dp to whole pixels by multiplying by the screen density and adding 0.5 before the
     * cast truncates, which rounds positive values to the nearest pixel. For example, 100dp at
     * density 2.625 gives 262.5 + 0.5 = 263.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
