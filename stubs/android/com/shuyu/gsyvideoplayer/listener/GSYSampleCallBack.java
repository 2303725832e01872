/*
 * Stand-in for com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (GSYVideoPlayer, not served here).
 * A player is a renderer: this plain stand-in plays through android.media.MediaPlayer, keeps the
 * play state and reports progress and completion. Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.listener;

/** A VideoAllCallBack that does nothing; override the events you need. */
public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
