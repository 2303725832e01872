package com.gardalor.yun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A player without controls for the square feed: no title bar, start button, bottom bar or lock
 * button; only the cover and the video show. It is started from outside (autoplay while
 * scrolling) and clicks go to the view's own click listener.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        this(context, null);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateUi() {
        super.updateUi();
        mTopContainer.setVisibility(GONE);
        mStartButton.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
        mLockScreen.setVisibility(GONE);
    }
}
