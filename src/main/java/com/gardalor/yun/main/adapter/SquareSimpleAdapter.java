/*
 * A lighter variant of the square feed that binds only two view types: 1 for picture posts in a
 * nine-cell grid and 2 for video posts in a list video player. Every row gets its time and title,
 * so rows without a header still show when and what was posted. Only the video jump is wired to
 * the listener, sending a Bundle with "type" and the article id, and the video options come from
 * one builder reused for each bound row.
 */
package com.gardalor.yun.main.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.data.entity.SquareArticle;
import com.gardalor.yun.main.view.EmptyControlVideo;
import com.gardalor.yun.main.view.NineGridView;
import com.gardalor.yun.util.ImageLoader;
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

public class SquareSimpleAdapter extends MultiItemCommonAdapter<SquareArticle> {
    /**
     * Play tag given to each configured player; it matches SquareArticleAdapter's tag.
     */
    public static final String PLAY_TAG = "SquareHome";

    /**
     * Shared option builder. Each video bind sets the same options again before build, so earlier
     * rows' values do not carry over.
     */
    GSYVideoOptionBuilder videoOption;
    private BaseActivity context;
    private OnFragmentInteractionListener listener;

    public SquareSimpleAdapter(BaseActivity context, List<SquareArticle> list, MultiItemTypeSupport<SquareArticle> myCallback, OnFragmentInteractionListener listener) {
        super(context, list, myCallback);
        this.context = context;
        this.listener = listener;
        videoOption = new GSYVideoOptionBuilder();
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The jump handler reads mDatas at tap time using the position captured here, and it sends
        // only the id under "wid".
        if (getItemViewType(position) == 2) {
            holder.setOnClickListener(R.id.item_sq_article_jump, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","jumpVideo");
                    bundle.putString("wid",mDatas.get(position).getId());
                    listener.onFragmentInteraction(bundle);
                }
            });
        }
    }

    @Override
    public void convert(final CommonViewHolder viewHolder, SquareArticle item, final int position) {

        // These are set before the type branch, so they apply to every row whatever its view type.
        viewHolder.setText(R.id.item_sq_article_tv_time, item.getTime());
        viewHolder.setText(R.id.item_sq_article_tv_content, item.getTitle());

        if (getItemViewType(position) == 1) {
            NineGridView ng_pic = (NineGridView) viewHolder.getView(R.id.item_sq_article_ng_pic);
            // Each picture string fills both the thumbnail and full-image fields of one ImageInfo,
            // along with the article id and more_imgs. With no pictures, the grid is hidden.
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
            viewHolder.setText(R.id.item_sq_article_tv_look, item.getLooks());
            // Concatenating with an empty string turns the duration into text whatever its
            // declared type, so setText receives a String.
            viewHolder.setText(R.id.item_sq_article_tv_duration, item.getVideo_daration() + "");

            // A new ImageView on each bind acts as the cover thumbnail, showing the default
            // picture until ImageLoader loads the cover.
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
            // Keeping the thumbnail layout visible lets a reused player show the new cover before
            // playback starts.
            thumbIm.setVisibility(View.VISIBLE);
            // The row position and PLAY_TAG are set on the options before build applies them to
            // this row's player, with setup deferred by setSetUpLazy.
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
        }
    }

    /**
     * 全屏
     */
    private void startFullscreen(final StandardGSYVideoPlayer gsyVideoPlayer) {
        // Opens the player in window-level full screen through the adapter's context, passing true
        // for both flags.
        gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
