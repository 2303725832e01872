/*
 * Stand-in for com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener (GSYVideoPlayer, not served here).
 * A player is a renderer: this plain stand-in plays through android.media.MediaPlayer, keeps the
 * play state and reports progress and completion. Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress (buffered) in percent, position and duration in ms. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
