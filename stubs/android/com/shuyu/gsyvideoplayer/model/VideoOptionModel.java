/*
 * Stand-in for com.shuyu.gsyvideoplayer.model.VideoOptionModel (GSYVideoPlayer, not served here).
 * A player is a renderer: this plain stand-in plays through android.media.MediaPlayer, keeps the
 * play state and reports progress and completion. Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.model;

/** One player option (category, name, value). android.media.MediaPlayer takes no such options. */
public class VideoOptionModel {

    public VideoOptionModel(int category, String name, int valueInt) {
    }
}
