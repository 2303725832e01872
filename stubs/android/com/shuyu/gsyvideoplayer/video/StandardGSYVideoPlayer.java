/*
 * Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer, not served
 * here). The standard player: the base player plus a bottom progress bar and the seek "dialog"
 * (an overlay with the seek time) shown while seeking by touch. Views are built in code.
 * Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Locale;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    protected ProgressBar mBottomProgressBar;
    protected TextView mDialogSeekTime;
    protected Drawable mBottomProgressDrawable;
    protected Drawable mBottomShowProgressDrawable;
    protected Drawable mBottomShowProgressThumbDrawable;
    protected Drawable mDialogProgressBarDrawable;
    protected Drawable mVolumeProgressDrawable;
    protected int mDialogProgressHighLightColor = -11;
    protected int mDialogProgressNormalColor = -11;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setMax(100);
        mBottomContainer.addView(mBottomProgressBar, 0, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mDialogSeekTime = new TextView(context);
        mDialogSeekTime.setTextColor(0xffffffff);
        mDialogSeekTime.setBackgroundColor(0x99000000);
        mDialogSeekTime.setVisibility(GONE);
        addView(mDialogSeekTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
        mBottomProgressDrawable = drawable;
        if (drawable != null && mBottomProgressBar != null) {
            mBottomProgressBar.setProgressDrawable(drawable);
        }
    }

    /**
     * Stores the drawable and thumb only; this stub has no seek bar to put them on, unlike
     * GSYVideoPlayer, which sets them on its progress seek bar.
     */
    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        mBottomShowProgressDrawable = drawable;
        mBottomShowProgressThumbDrawable = thumb;
    }

    /**
     * Stored only; the stub's seek overlay has no progress bar to use it.
     */
    public void setDialogProgressBar(Drawable drawable) {
        mDialogProgressBarDrawable = drawable;
    }

    public void setDialogVolumeProgressBar(Drawable drawable) {
        mVolumeProgressDrawable = drawable;
    }

    /** Colours of the seek time shown while seeking: the time reached, and the total. */
    public void setDialogProgressColor(int highLightColor, int normalColor) {
        mDialogProgressHighLightColor = highLightColor;
        mDialogProgressNormalColor = normalColor;
    }

    /**
     * Only the bottom bar changes and both times are ignored, whereas GSYVideoPlayer also writes
     * the current and total time texts.
     */
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
            mBottomProgressBar.setSecondaryProgress(secProgress);
        }
    }

    @Override
    protected void showProgressDialog(int seekTime, int totalTime) {
        if (mDialogSeekTime == null) {
            return;
        }
        if (mDialogProgressHighLightColor != -11) {
            mDialogSeekTime.setTextColor(mDialogProgressHighLightColor);
        }
        mDialogSeekTime.setText(time(seekTime) + " / " + time(totalTime));
        mDialogSeekTime.setVisibility(VISIBLE);
    }

    @Override
    public void dismissProgressDialog() {
        if (mDialogSeekTime != null) {
            mDialogSeekTime.setVisibility(GONE);
        }
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
