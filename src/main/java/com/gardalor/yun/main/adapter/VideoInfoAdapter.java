/*
 * Runs a feed list that mixes playable videos with native express ad views, picking a layout by
 * item type as registered in the constructor. For a video row, convert fills in author and work
 * info, loads the avatar, badge and cover, and configures the shared GSYVideoOptionBuilder with
 * the url, drawables and callbacks, then builds it onto the row's player. Only the row at adapter
 * position 0 starts playing on its own. Player callbacks report to the VideoActionListener, switch
 * the OrientationUtils made on each bind and record play success or failure through EventTracker.
 * Ad rows move their ad view into the row's frame and render it.
 */
package com.gardalor.yun.main.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.CommentChat;
import com.gardalor.yun.data.entity.VideoInfoListDTO;
import com.gardalor.yun.data.entity.VideoMultiListDTO;
import com.gardalor.yun.main.view.AiNormalGSYVideoPlayer;
import com.gardalor.yun.util.EventTracker;
import com.gardalor.yun.util.ImageLoader;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class VideoInfoAdapter extends BaseMultiItemQuickAdapter<VideoMultiListDTO, BaseViewHolder> {
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_AD_TIP = 2;
    /**
     * Public and replaced on every video bind, so it always points at the most recently bound
     * row's player; callbacks of earlier rows read this field, not an instance of their own.
     */
    public OrientationUtils orientationUtils;
    /**
     * Becomes true the first time any video reaches onPrepared.
     */
    private boolean playedOnce;
    /**
     * The same list instance is handed to every video player as its danmaku source.
     */
    private List<CommentChat> comments = new ArrayList<>();
    /**
     * removeAdAt and addAdAt index into this list, and removeAdAt uses the same index to notify
     * the adapter.
     */
    private List<Object> adViews = new ArrayList<>();//广告view
    private String TAG = "VideoInfoAdapter";
    private Activity activity;

    /**
     * After removal, the range change starts at 0 and covers size - 1 rows; with 4 ads left, that
     * is rows 0 to 2.
     */
    public void removeAdAt(int position, NativeExpressADView adView) {
        adViews.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, adViews.size() - 1);
    }

    /**
     * One builder serves every row; each video bind sets the same fields again before build,
     * replacing the previous row's values.
     */
    GSYVideoOptionBuilder optionBuilder;

    /**
     * Items must report 1801 for the video layout or 1802 or 1803 for the ad layout, since the
     * multi-item base adapter picks the layout from each item's type.
     */
    public VideoInfoAdapter(List<VideoMultiListDTO> data, Activity activity, VideoActionListener callback) {
        super(data);
        this.activity = activity;
        optionBuilder = new GSYVideoOptionBuilder();
        addItemType(1801, R.layout.item_video_info);
        addItemType(1802, R.layout.item_video_ad);
        addItemType(1803, R.layout.item_video_ad);
        this.callback = callback;
    }

    /**
     * 当前播放控制
     */
    public interface VideoActionListener {
        /**
         * Called from onAutoComplete with limited set to 1 when the work's limit is above zero and
         * 0 otherwise, together with the notice and the raw limit.
         */
        void onVideoStarted(String id, int limited, String notice, int limit);

        /**
         * Called from onPrepared, and only while the player is not fullscreen.
         */
        void onVideoStopped(String id);

        void onVideoSelected(String id);
    }

    private VideoActionListener callback;
    private ProgressHandler progressHandler = new ProgressHandler();

    private boolean loaded = false;
    private boolean pendingLoad = false;

    private TextView headerTextView;

    /**
     * Builds a one-line summary of the ad player's state, duration and position, or null when
     * there is no player.
     */
    private String describePlayer(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState() +
                    ",duration:" + videoPlayer.getDuration() +
                    ",position:" + videoPlayer.getCurrentPosition();
        }
        return null;
    }

    public void addAdAt(int position, NativeExpressADView ad) {
        // Inserts only at an index that already exists (0 <= position < size), so an empty list
        // takes no ad and nothing is appended at the end. Null ads are ignored, and the adapter is
        // not notified.
        if (position >= 0 && position < adViews.size()) {
            if (ad != null)
                adViews.add(position, ad);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final VideoMultiListDTO item) {
        // Switches on the type registered in the constructor; 1803 falls to default and binds
        // nothing.
        switch (holder.getItemViewType()) {
            case 1801: //视频
                // A 1801 item must hold a list bean in getObject, or this cast throws.
                final VideoInfoListDTO.DataBean.ListBean bean = (VideoInfoListDTO.DataBean.ListBean) item.getObject();

                final AiNormalGSYVideoPlayer videoPlayer = holder.getView(R.id.video_play_ngv);
                // The video layout also holds the ad and tip areas; setGone(id, false) shows the
                // video block and true hides the other two.
                holder.setGone(R.id.rl_self_video, false);
                holder.setGone(R.id.fl_item_video_ad, true);
                holder.setGone(R.id.ll_ad_tip, true);
                holder.setText(R.id.video_play_tv_name, bean.getUser().getNick_name())
                        .setText(R.id.video_play_tv_flower, String.valueOf(bean.getUser().getHot()))
                        .setText(R.id.video_play_title, bean.getWorks().getTitle())
                        .setText(R.id.video_play_time, bean.getWorks().getTime());
                // The badge view is hidden when the achievement url is empty, so a recycled row
                // cannot keep an old badge.
                if (StringUtils.isEmpty((CharSequence) bean.getUser().getAchievement())) {
                    holder.setGone(R.id.video_play_iv_achieve, true);
                } else {
                    holder.setGone(R.id.video_play_iv_achieve, false);
                    Glide.with(getContext())
                            .load(bean.getUser().getAchievement())
                            .into((ImageView) holder.getView(R.id.video_play_iv_achieve));
                }
                // The avatar is circle-cropped and shows the default picture until the image
                // loads.
                Glide.with(getContext())
                        .load(bean.getUser().getHead_img())
                        .placeholder(R.mipmap.ic_user_pic)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .into((ImageView) holder.getView(R.id.video_play_iv_pic));
                holder.setGone(R.id.video_play_iv_vip, true);
                final ImageView imgShow = (ImageView) holder.getView(R.id.video_play_iv_show);
                videoPlayer.setComments_list(comments);//弹幕

                //封面图
                ImageView imageView = new ImageView(getContext());
                // A new ImageView on each bind becomes the thumbnail shown before playback,
                // cropped to fill.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.load(bean.getWorks().getCover_img(), imageView);
                VideoOptionModel accurateSeekOption = new VideoOptionModel(
                        4, "enable-accurate-seek", 1);
                List<VideoOptionModel> options = new ArrayList<>();
                options.add(accurateSeekOption);
                // The option list goes to the global GSYVideoManager instance, so it applies to
                // every player and is set again on each bind.
                GSYVideoManager.instance().setOptionModelList(options);


                // A new OrientationUtils on each bind replaces the field; it stays disabled until
                // onPrepared enables it, so rotation cannot start before a video is ready.
                orientationUtils = new OrientationUtils(activity, videoPlayer);
                //设置旋转
                orientationUtils.setEnable(false);
                videoPlayer.setUserVip(SPUtils.getInstance().getInt("vip"));

                // The work's limit and duration are multiplied by 1000 for the player, so 30
                // becomes 30000.
                videoPlayer.setUsedTime(bean.getWorks().getLimit() * 1000);
                videoPlayer.setFullTime(bean.getWorks().getDuration() * 1000);
                videoPlayer.setDialogProgressColor(ContextCompat.getColor(getContext(), R.color.colorJerPink), -1);//设置拖动显示的进度条颜色
                //设置播放显示相关
                optionBuilder.setThumbImageView(imageView)
                        .setVideoTitle(bean.getWorks().getTitle())
                        .setIsTouchWiget(true)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setAutoFullWithSize(false)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setUrl(bean.getWorks().getVideo())
                        .setDialogVolumeProgressBar(ContextCompat.getDrawable(getContext(), R.drawable.play_video_volume_progress_bg))
                        .setDialogProgressBar(ContextCompat.getDrawable(getContext(), R.drawable.play_video_progress))
                        .setBottomProgressBarDrawable(ContextCompat.getDrawable(getContext(), R.drawable.play_video_progress))
                        .setBottomShowProgressBarDrawable(ContextCompat.getDrawable(getContext(), R.drawable.play_video_progress),
                                ContextCompat.getDrawable(getContext(), R.drawable.play_video_progress))
                        .setCacheWithPlay(true)
                        .setVideoAllCallBack(new GSYSampleCallBack() {

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                                // Returns to portrait before telling the callback; a work with
                                // limit 15 leads to onVideoStarted(id, 1, notice, 15), and limit 0
                                // sends flag 0.
                                if (null != orientationUtils) {
                                    orientationUtils.backToProtVideo();
                                }
                                if (bean.getWorks().getLimit() > 0) {
                                    callback.onVideoStarted(bean.getWorks().getId(), 1, bean.getWorks().getNotice(), bean.getWorks().getLimit());
                                } else {
                                    callback.onVideoStarted(bean.getWorks().getId(), 0, bean.getWorks().getNotice(), bean.getWorks().getLimit());
                                }
                            }

                            @Override
                            public void onStartPrepared(String url, Object... objects) {
                                super.onStartPrepared(url, objects);
                                videoPlayer.setDismiss();
                            }

                            @Override
                            public void onPlayError(String url, Object... objects) {
                                super.onPlayError(url, objects);
                                // Play failures are only recorded here; the player keeps its own
                                // error state.
                                EventTracker.trackPlayFailed(getContext());
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                if (null != orientationUtils) {
                                    orientationUtils.backToProtVideo();
                                }
                            }

                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // The stop callback, closing the progress dialog and unmuting
                                // happen only for the inline player; in fullscreen the code below
                                // still turns on rotation and records success.
                                if (!videoPlayer.isIfCurrentIsFullscreen()) {
                                    callback.onVideoStopped(bean.getWorks().getId());
                                    videoPlayer.dismissProgressDialog();
                                    GSYVideoManager.instance().setNeedMute(false);
                                }
                                // Turns on the field's instance, which belongs to whichever row
                                // was bound last.
                                orientationUtils.setEnable(true);
                                playedOnce = true;
                                EventTracker.trackPlaySuccess(getContext());
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                                // The first extra argument, cast to String, becomes the title of
                                // the fullscreen player copy, since the inline title view is
                                // hidden.
                                videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }
                        })
                        .setLockClickListener(new LockClickListener() {
                            @Override
                            public void onClick(View view, boolean lock) {
                                if (null != orientationUtils) {
                                    // Locking the screen turns rotation off, and unlocking turns
                                    // it back on.
                                    orientationUtils.setEnable(!lock);
                                }
                            }
                        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    }
                }).build(videoPlayer);

                if (videoPlayer.getFullscreenButton() != null) {
                    // A tap rotates through OrientationUtils first, then opens window fullscreen
                    // with the action bar and status bar hidden.
                    videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直接横屏
                            orientationUtils.resolveByClick();

                            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                            videoPlayer.startWindowFullscreen(activity, true, true);
                        }
                    });
                }

                //启动自动播放第一个视频
                if (holder.getAdapterPosition() == 0) {
                    // Only adapter position 0 starts on its own; other rows just log and wait to
                    // be started some other way.
                    videoPlayer.startPlayLogic();
                } else {
                    Log.e("ss", "no vip");
                }

                // The title and back button are hidden inline; the fullscreen title is set in
                // onEnterFullscreen.
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);

                // The same icon is used for the button and for both the enlarge and shrink states.
                videoPlayer.getFullscreenButton().setImageResource(R.mipmap.ico_qieping);
                videoPlayer.setEnlargeImageRes(R.mipmap.ico_qieping);
                videoPlayer.setShrinkImageRes(R.mipmap.ico_qieping);
                videoPlayer.setIsshowComment(true);
                videoPlayer.hideComment();

                break;
            case 1802: //一般广告
                NativeExpressADView adView = (NativeExpressADView) item.getObject();
                // If the frame already holds this exact ad view, the bind stops here, so the ad is
                // neither added again nor rendered again.
                if (((FrameLayout) holder.getView(R.id.video_ad)).getChildCount() > 0
                        && ((FrameLayout) holder.getView(R.id.video_ad)).getChildAt(0) == adView) {
                    return;
                }

                // A recycled row may still hold a different ad; clearing it keeps a single child
                // in the frame.
                if (((FrameLayout) holder.getView(R.id.video_ad)).getChildCount() > 0) {
                    ((FrameLayout) holder.getView(R.id.video_ad)).removeAllViews();
                }

                // A view can have only one parent, so the ad is detached from any earlier row's
                // frame before addView, which would otherwise throw.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                ((FrameLayout) holder.getView(R.id.video_ad)).addView(adView);
                // Rendering runs each time the ad is attached to a new frame.
                adView.render();

                break;
            default:
                break;
        }
    }

    /**
     * Gives -1 when the ad has no video player, which in handleMessage adds a little to both the
     * remaining time and the skip countdown.
     */
    private int getPlayerPosition(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        }
        return -1;
    }

    /**
     * Each message with what 2 carries AdData; handling it updates the countdown text and then
     * posts another what-2 message 500 ms later through the outer progressHandler, so the loop
     * repeats until its messages are removed. A text view and a duration must be set before the
     * first message, because handleMessage uses both.
     */
    private class ProgressHandler extends Handler {
        private TextView textView;
        private long duration;
        private long position;

        public ProgressHandler() {
        }

        private void setTextView(TextView textView) {
            this.textView = textView;
        }

        private void setDuration(long duration) {
            this.duration = duration;
        }

        public TextView getTextView() {
            return this.textView;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    AdData adData = (AdData) msg.obj;
                    Log.e("handler", "get MSG_UPDATE_PROGRESS");
                    // Remaining seconds come from integer division: with duration 15000 and
                    // position 6200, (15000 - 6200) / 1000 = 8.
                    long remainTime = (long) Math.floor((this.getDuration2() - getPlayerPosition(adData.getProperty(AdData.VideoPlayer.class))) / 1000);
                    Log.e("handler remainTime", String.valueOf(remainTime));
                    // After 5000 ms the text offers a skip and becomes clickable; before that it
                    // counts down, so at 2300 ms it shows (5000 - 2300) / 1000 = 2.
                    if (getPlayerPosition(adData.getProperty(AdData.VideoPlayer.class)) > 5 * 1000) {
                        this.getTextView().setText(remainTime + " s | 跳过");
                        this.getTextView().setClickable(true);
                    } else {
                        this.getTextView().setText((5 * 1000 - getPlayerPosition(adData.getProperty(AdData.VideoPlayer.class))) / 1000 + " s 后可跳过");
                        this.getTextView().setClickable(false);
                    }
                    // Reposting every 500 ms keeps the countdown moving while the ad plays.
                    Message message = progressHandler.obtainMessage(2, adData);
                    progressHandler.sendMessageDelayed(message, 500L);
                    break;
                default:
                    break;
            }


        }


        private void setPosition(long position) {
            this.position = position;
        }

        public long getDuration2() {
            return duration;
        }

        public long getPosition() {
            return position;
        }
    }

    private void startFullscreen(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Opens the given player in window fullscreen with the action bar and status bar hidden,
        // using the adapter's context.
        standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);
    }
}
