/*
 * Stand-in for com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder (GSYVideoPlayer, not served
 * here). Collects a player's options and applies them with build(player).
 * Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {

    protected View mThumbImageView;
    protected String mVideoTitle;
    protected String mUrl;
    protected boolean mCacheWithPlay;
    protected boolean mSetUpLazy;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected Drawable mDialogVolumeProgressBar;
    protected Drawable mDialogProgressBar;
    protected Drawable mBottomProgressBarDrawable;
    protected Drawable mBottomShowProgressBarDrawable;
    protected Drawable mBottomShowProgressBarThumbDrawable;

    public GSYVideoOptionBuilder setThumbImageView(View view) { mThumbImageView = view; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { mVideoTitle = title; return this; }

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { mCacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setSetUpLazy(boolean setUpLazy) { mSetUpLazy = setUpLazy; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { mRotateViewAuto = rotateViewAuto; return this; }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { mLockLand = lockLand; return this; }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) { mAutoFullWithSize = autoFullWithSize; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { mShowFullAnimation = showFullAnimation; return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { mNeedLockFull = needLockFull; return this; }

    public GSYVideoOptionBuilder setPlayTag(String playTag) { mPlayTag = playTag; return this; }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) { mPlayPosition = playPosition; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; return this; }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) { mLockClickListener = listener; return this; }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) { mGSYVideoProgressListener = listener; return this; }

    public GSYVideoOptionBuilder setDialogVolumeProgressBar(Drawable drawable) { mDialogVolumeProgressBar = drawable; return this; }

    public GSYVideoOptionBuilder setDialogProgressBar(Drawable drawable) { mDialogProgressBar = drawable; return this; }

    public GSYVideoOptionBuilder setBottomProgressBarDrawable(Drawable drawable) { mBottomProgressBarDrawable = drawable; return this; }

    public GSYVideoOptionBuilder setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        mBottomShowProgressBarDrawable = drawable;
        mBottomShowProgressBarThumbDrawable = thumb;
        return this;
    }

    /** Applies the options to player. */
    public void build(GSYBaseVideoPlayer player) {
        if (player instanceof StandardGSYVideoPlayer) {
            StandardGSYVideoPlayer standard = (StandardGSYVideoPlayer) player;
            if (mBottomProgressBarDrawable != null) {
                standard.setBottomProgressBarDrawable(mBottomProgressBarDrawable);
            }
            if (mBottomShowProgressBarDrawable != null) {
                standard.setBottomShowProgressBarDrawable(mBottomShowProgressBarDrawable, mBottomShowProgressBarThumbDrawable);
            }
            if (mDialogProgressBar != null) {
                standard.setDialogProgressBar(mDialogProgressBar);
            }
            if (mDialogVolumeProgressBar != null) {
                standard.setDialogVolumeProgressBar(mDialogVolumeProgressBar);
            }
        }
        player.setPlayTag(mPlayTag);
        player.setPlayPosition(mPlayPosition);
        player.setThumbImageView(mThumbImageView);
        player.setIsTouchWiget(mIsTouchWiget);
        player.setRotateViewAuto(mRotateViewAuto);
        player.setLockLand(mLockLand);
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setShowFullAnimation(mShowFullAnimation);
        player.setNeedLockFull(mNeedLockFull);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setLockClickListener(mLockClickListener);
        player.setGSYVideoProgressListener(mGSYVideoProgressListener);
        if (mSetUpLazy) {
            // Cache path and request headers are always null here because this stub has no setters
            // for them, whereas the library builder passes the values set through its setCachePath
            // and setMapHeadData, in setUp as well as setUpLazy.
            player.setUpLazy(mUrl, mCacheWithPlay, null, null, mVideoTitle);
        } else {
            player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
        }
    }
}
