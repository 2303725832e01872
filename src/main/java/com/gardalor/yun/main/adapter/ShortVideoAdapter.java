/*
 * Mixes short-video cards and native express ads in one list. Each item's type picks
 * item_short_video (1801) or item_advertisement (1802), and convert casts the wrapped object to a
 * video bean or an ad view to match. An ad view is moved into the row's FrameLayout and rendered
 * only when the row does not already hold that same view.
 */
package com.gardalor.yun.main.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ShortVideoListDTO;
import com.gardalor.yun.data.entity.ShortVideoMultiListDTO;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class ShortVideoAdapter extends BaseMultiItemQuickAdapter<ShortVideoMultiListDTO, BaseViewHolder> {
    public ShortVideoAdapter(List<ShortVideoMultiListDTO> data) {
        super(data);
        addItemType(1801, R.layout.item_short_video);
        addItemType(1802, R.layout.item_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoMultiListDTO item) {
        switch (helper.getItemViewType()) {
            case 1801:
                // The cast relies on every type-1801 item wrapping a video DataBean.
                ShortVideoListDTO.DataBeanX.DataBean bean = (ShortVideoListDTO.DataBeanX.DataBean) item.getObject();
                // The author avatar is cropped to a circle before display.
                Glide.with(getContext())
                        .load(bean.getHead_img())
                        .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .into((ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, bean.getNick_name());
                helper.setText(R.id.tv_time, bean.getTime());
                helper.setText(R.id.tv_duration, bean.getVideo_daration());
                helper.setText(R.id.tv_look, bean.getLooks());
                helper.setText(R.id.tv_content, bean.getTitle());
                // Concatenating with "" turns the hot count into text, so the string setText
                // overload is used rather than one taking an int.
                helper.setText(R.id.tv_hot, bean.getHot() + "");
                // The VIP name is blanked on every bind, so reused rows never carry earlier text.
                helper.setText(R.id.tv_vip_name, "");
                Glide.with(getContext()).load(bean.getCover_img()).into((ImageView) helper.getView(R.id.iv_cover_img));
                break;
            case 1802:

                // Every type-1802 item must wrap a NativeExpressADView.
                NativeExpressADView adView = (NativeExpressADView) item.getObject();
                // 同一个广告已在容器中则不再重复添加
                if (((FrameLayout) helper.getView(R.id.item_ad)).getChildCount() > 0
                        && ((FrameLayout) helper.getView(R.id.item_ad)).getChildAt(0) == adView) {
                    return;
                }
                // A different child, such as the ad from the row's earlier item, is removed first
                // so the container holds a single ad.
                if (((FrameLayout) helper.getView(R.id.item_ad)).getChildCount() > 0) {
                    ((FrameLayout) helper.getView(R.id.item_ad)).removeAllViews();
                }
                // A view can have only one parent, and addView throws if it still has one, so the
                // ad is detached from wherever it was shown before.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                ((FrameLayout) helper.getView(R.id.item_ad)).addView(adView);
                // render runs only after the ad sits in this row's container.
                adView.render();
                break;
        }

    }
}
