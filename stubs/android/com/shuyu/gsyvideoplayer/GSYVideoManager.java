/*
 * Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer, not served here).
 * A player is a renderer: this plain stand-in plays through android.media.MediaPlayer, keeps the
 * play state and reports progress and completion. Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.List;

/**
 * The one media player shared by all player views: one video plays at a time, and the view that
 * started it (its listener) gets its events.
 */
public class GSYVideoManager {

    private static GSYVideoManager instance;

    private MediaPlayer mediaPlayer;
    private GSYBaseVideoPlayer listener;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Stops and frees the media player; the view that was playing goes back to its normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer current = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (current != null) {
            current.onReleased();
        }
    }

    /** Pauses the video playing, if any. */
    public static void onPause() {
        GSYBaseVideoPlayer current = instance().listener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** Resumes the paused video, if any. */
    public static void onResume(boolean seek) {
        GSYBaseVideoPlayer current = instance().listener;
        if (current != null) {
            current.onVideoResume(seek);
        }
    }

    /** Leaves the window fullscreen of the Activity behind context; true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity != null && GSYBaseVideoPlayer.backFromFull(activity);
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    /** A fresh media player for owner; the one before it is released and its owner reset. */
    public MediaPlayer newMediaPlayer(GSYBaseVideoPlayer owner) {
        GSYBaseVideoPlayer previous = listener;
        releaseMediaPlayer();
        listener = owner;
        if (previous != null && previous != owner) {
            previous.onReleased();
        }
        mediaPlayer = new MediaPlayer();
        setNeedMute(needMute);
        return mediaPlayer;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    /** Hands the events of the playing video to another view (e.g. its fullscreen copy). */
    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
