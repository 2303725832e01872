/*
 * Stand-in for com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (GSYVideoPlayer, not served here).
 * A player is a renderer: this plain stand-in plays through android.media.MediaPlayer, keeps the
 * play state and reports progress and completion. Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Playback events; objects[0] is the video title, objects[1] the player view. */
public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
