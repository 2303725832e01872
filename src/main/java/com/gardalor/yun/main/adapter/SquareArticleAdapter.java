/*
 * Binds a mixed feed of articles in three view types: 1 for picture posts in a nine-cell grid, 2
 * for video posts in a list video player, and 3 for native ad views carried in the item's object.
 * convert fills the row content, while onBindViewHolder adds click handlers that build Bundles
 * keyed by "type" and hand them to the listener, so the host handles navigation. One option
 * builder is shared by every video row and set up again on each bind.
 */
package com.gardalor.yun.main.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.data.entity.SquareArticle;
import com.gardalor.yun.main.view.EmptyControlVideo;
import com.gardalor.yun.main.view.NineGridView;
import com.gardalor.yun.util.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.adapter.recyclerview.MultiItemCommonAdapter;
import mlnx.com.fangutils.adapter.recyclerview.MultiItemTypeSupport;
import mlnx.com.fangutils.adapter.recyclerview.holder.CommonViewHolder;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SquareArticleAdapter extends MultiItemCommonAdapter<SquareArticle> {
    /**
     * Play tag given to every video player this adapter configures; SquareSimpleAdapter uses the
     * same string.
     */
    public static final String PLAY_TAG = "SquareHome";

    /**
     * Single builder reused for all rows. Each video bind calls the same setters again before
     * build, so no row keeps another row's URL, thumbnail, position or callback.
     */
    GSYVideoOptionBuilder videoOption;
    private BaseActivity context;
    private OnFragmentInteractionListener listener;

    public SquareArticleAdapter(BaseActivity context, List<SquareArticle> list, MultiItemTypeSupport<SquareArticle> myCallback, OnFragmentInteractionListener listener) {
        super(context, list, myCallback);
        this.context = context;
        this.listener = listener;
        videoOption = new GSYVideoOptionBuilder();
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Listeners keep the position from this bind and read mDatas at tap time. The video jump
        // sends the duration, the id under "wid" and the hot count under "flower".
        if (getItemViewType(position) == 2) {
            holder.setOnClickListener(R.id.item_sq_article_jump, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","jumpVideo");
                    bundle.putString("duration",mDatas.get(position).getVideo_daration());
                    bundle.putString("wid",mDatas.get(position).getId());
                    bundle.putString("flower",mDatas.get(position).getHot());
                    listener.onFragmentInteraction(bundle);
                }
            });
        }
        // Both content types share the header, so the avatar area opens the author's details by
        // uid and the time view sends "tousu" with both the uid and the article id.
        if (getItemViewType(position) == 1 || getItemViewType(position) == 2) {
            holder.setOnClickListener(R.id.item_sq_article_rel_pic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","jumpUserDetail");
                    bundle.putString("uid",mDatas.get(position).getUid());
                    listener.onFragmentInteraction(bundle);
                }
            });
            holder.setOnClickListener(R.id.item_sq_article_tv_time, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","tousu");
                    bundle.putString("uid",mDatas.get(position).getUid());
                    bundle.putString("wid",mDatas.get(position).getId());
                    listener.onFragmentInteraction(bundle);
                }
            });
        }
    }

    @Override
    public void convert(final CommonViewHolder viewHolder, SquareArticle item, final int position) {
        // The header is filled from the item's own type field, not the view type. Any type other
        // than 3 gets a circle-cropped avatar with a placeholder while loading, plus the name,
        // title and hot count, and the vip and le views are always hidden.
        if (item.getType() != 3) {
            RequestBuilder<Drawable> in = Glide.with(mContext)
                    .load(item.getHead_img())
                    .placeholder(R.mipmap.ic_user_pic);
            in.transform(new CircleCrop());
            in.into((ImageView) viewHolder.getView(R.id.item_sq_article_iv_pic));
            viewHolder.setText(R.id.item_sq_article_tv_name, item.getNick_name());
            viewHolder.setText(R.id.item_sq_article_tv_content, item.getTitle());
            viewHolder.setText(R.id.item_sq_article_tv_flower, item.getHot());
            viewHolder.setVisible(R.id.item_sq_article_tv_vip, false);
            viewHolder.setVisible(R.id.item_sq_article_iv_le, false);
        }

        if (getItemViewType(position) == 1) {
            NineGridView ng_pic = (NineGridView) viewHolder.getView(R.id.item_sq_article_ng_pic);
            // Each image string becomes one ImageInfo used for both thumbnail and full size,
            // tagged with the article id and its more_imgs value. A null or empty list hides the
            // grid instead, so a recycled row's earlier pictures are not shown.
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (String data : item.getImgs()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(data);
                    info.setBigImageUrl(data);
                    info.setWordId(item.getId());
                    info.setMore_imgs(item.getMore_imgs());
                    imageInfo.add(info);
                }
                ng_pic.setVisibility(View.VISIBLE);
                ng_pic.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            } else {
                ng_pic.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == 2) {
            viewHolder.setText(R.id.item_sq_article_tv_comments, item.getComments());
            viewHolder.setText(R.id.item_sq_article_tv_look, item.getLooks());
            viewHolder.setText(R.id.item_sq_article_tv_duration, item.getVideo_daration() + "");

            // A new ImageView is made on each bind to serve as the player's cover; it shows the
            // default picture until ImageLoader fills in the cover image.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.ic_default_pic);
            //防止重复绘制
            if (imageView.getParent() != null) {
                ViewGroup vp = (ViewGroup) (imageView.getParent());
                vp.removeView(imageView);
            }
            ImageLoader.load(item.getCover_img(), imageView);
            final EmptyControlVideo videoView = (EmptyControlVideo) viewHolder.getView(R.id.item_sq_article_sgv);
            final View thumbIm = videoView.getThumbImageViewLayout();
            // The thumbnail layout is forced visible so a recycled player shows its cover again
            // before playback.
            thumbIm.setVisibility(View.VISIBLE);
            // Lazy setup, the shared PLAY_TAG and the row position tie the player to this row, and
            // build applies the options to this row's player.
            videoOption.setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(item.getVideo())
                    .setSetUpLazy(true)
                    .setVideoTitle("aaa")
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag(PLAY_TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            videoView.isIfCurrentIsFullscreen();
                        }
                    }).build(videoView);

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showToast("aa");
                }
            });
        } else if (getItemViewType(position) == 3) {
            NativeExpressADView object = (NativeExpressADView) item.getObject();
            // If the container already holds this exact ad view, the row is already bound, so it
            // returns early and the ad is not rendered again.
            if (((FrameLayout) viewHolder.getView(R.id.item_ad)).getChildCount() > 0
                    && ((FrameLayout) viewHolder.getView(R.id.item_ad)).getChildAt(0) == object) {
                return;
            }
            if (((FrameLayout) viewHolder.getView(R.id.item_ad)).getChildCount() > 0) {
                ((FrameLayout) viewHolder.getView(R.id.item_ad)).removeAllViews();
            }
            // An Android view can have only one parent, so the ad is detached from any row that
            // showed it before it is added here and rendered.
            if (object.getParent() != null) {
                ((ViewGroup) object.getParent()).removeView(object);
            }
            ((FrameLayout) viewHolder.getView(R.id.item_ad)).addView(object);
            object.render();
        }
    }

    /**
     * 全屏
     */
    private void startFullscreen(final StandardGSYVideoPlayer gsyVideoPlayer) {
        // Opens the given player in window-level full screen through the adapter's context,
        // passing true for both flags.
        gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
