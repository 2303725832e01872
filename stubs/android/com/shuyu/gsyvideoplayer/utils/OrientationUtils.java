/*
 * Stand-in for com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer, not served here).
 * A player is a renderer: this plain stand-in plays through android.media.MediaPlayer, keeps the
 * play state and reports progress and completion. Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the Activity between portrait and landscape for a player: on a click, back to portrait,
 * and (while enabled) following the device.
 */
public class OrientationUtils {

    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private final OrientationEventListener sensor;
    private boolean enable = true;
    private boolean land;
    private boolean clicked;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        this.sensor = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!enable || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean nowLand = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean nowPort = degrees < 30 || degrees > 330;
                if (clicked) {
                    // after a click, follow the device again once it matches the clicked orientation
                    if (nowLand == land && (nowLand || nowPort)) {
                        clicked = false;
                    }
                    return;
                }
                if (nowLand && !land) {
                    setLand(true);
                } else if (nowPort && land) {
                    setLand(false);
                }
            }
        };
        sensor.enable();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            sensor.enable();
        } else {
            sensor.disable();
        }
    }

    /** Flips between portrait and landscape. */
    public void resolveByClick() {
        clicked = true;
        setLand(!land);
    }

    /** Back to portrait; returns the delay (ms) a caller should wait for the turn, 0 when none. */
    public int backToProtVideo() {
        if (land) {
            clicked = true;
            setLand(false);
            return 500;
        }
        return 0;
    }

    private void setLand(boolean toLand) {
        land = toLand;
        activity.setRequestedOrientation(toLand ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
