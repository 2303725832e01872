/*
 * Stand-in for com.shuyu.gsyvideoplayer.listener.LockClickListener (GSYVideoPlayer, not served here).
 * A player is a renderer: this plain stand-in plays through android.media.MediaPlayer, keeps the
 * play state and reports progress and completion. Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
