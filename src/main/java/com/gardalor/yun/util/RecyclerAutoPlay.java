/*
 * Starts a video in a RecyclerView once scrolling stops. Scroll callbacks feed setScrollInfo,
 * which stores the visible child count. An idle state in onScrollStateChanged runs
 * playCenteredVideo, which finds the first fully visible player in the first childCount children
 * and, if its state is 0 or 7, posts a PlayRunnable 400 ms later. When it runs, the runnable
 * starts playback only if the player's vertical centre lies between screenTop and screenBottom.
 */
package com.gardalor.yun.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.R;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 滚动自动播放处理器，用于RecycleView播放视频
 */
public class RecyclerAutoPlay {

    /**
     * 最后记录的可见item位置
     */
    private int currentPosition = 0;

    private int offset = 0;

    /**
     * Stays 0 until setScrollInfo sees a new last position. Because currentPosition also starts at
     * 0, a first call with position 0 is ignored and no child is scanned.
     */
    private int childCount = 0;

    /**
     * The one delayed start waiting on the handler, or null. Keeping it lets a newer scan cancel
     * it.
     */
    private PlayRunnable pendingPlay;

    /**
     * new Handler() binds to the looper of the constructing thread, so build this object on a
     * thread with a looper, such as the main thread.
     */
    private Handler handler = new Handler();

    private int playerViewId;

    /**
     * Vertical screen coordinates, in pixels, of the band the player's centre must lie within,
     * together with screenBottom.
     */
    private int screenTop;

    private int screenBottom;

    public RecyclerAutoPlay(int playerViewId, int screenTop, int screenBottom) {
        this.playerViewId = playerViewId;
        this.screenTop = screenTop;
        this.screenBottom = screenBottom;
    }

    /**
     * 尝试播放视频
     */
    private void startPlayer(GSYBaseVideoPlayer player, Context context) {
        player.startPlayLogic();
    }

    /**
     * 在滚动结束后执行
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView's idle state, so nothing happens while dragging or settling.
        if (newState == 0) {
            playCenteredVideo(recyclerView);
        }
    }

    /**
     * 记录滚动信息，位置未变化时不更新
     * @param lastItemPosition 当前显示的最后一个，item索引
     * @param childCount 当前一共显示的子view个数
     */
    public void setScrollInfo(RecyclerView view, int lastItemPosition, int offset, int childCount) {
        // Offset and childCount change only when the last visible position changes.
        if (currentPosition == lastItemPosition) return;
        currentPosition = lastItemPosition;
        this.offset = offset;
        this.childCount = childCount;
    }

    /**
     * 播放视频，遍历可见的子view，找到第一个完全可见的播放器，
     * 如果它处于可自动播放的状态，则延迟启动播放
     */
    void playCenteredVideo(RecyclerView view) {
        if (view == null) return;
        GSYBaseVideoPlayer player = null;
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();

        boolean needAutoplay = false;
        //遍历所有View
        for (int i = 0; i < childCount; i++) {
            // Skips any position with no child, or whose child has no view with playerViewId.
            if (layoutManager.getChildAt(i) == null || layoutManager.getChildAt(i).findViewById(playerViewId) == null) {
                continue;
            }
            player = layoutManager.getChildAt(i).findViewById(playerViewId);
            //获取播放器的当前可见区域Rect
            Rect r = new Rect();
            // The visible rect is in the player's own coordinates. A 300 px player with 50 px
            // clipped at the top gives top 50, so it fails the full-visibility test below.
            player.getLocalVisibleRect(r);
            int viewHeight = player.getHeight();
            //播放器当前可见高度等于自身高度，说明播放器完全可见
            if (r.top == 0 && r.bottom == viewHeight) {
                //只有当前状态为0或7时才需要自动播放
                if (player.getCurrentPlayer().getCurrentState() !=  0
                        && player.getCurrentPlayer().getCurrentState() !=  7) {
                    break;
                } else {
                    needAutoplay = true;
                    break;
                }
            }
        }

        // player may point at the last child scanned even when none qualified, so needAutoplay
        // decides.
        if (player == null || !needAutoplay) {
            return;
        }
        // A start still waiting is cancelled before a new one is scheduled, so at most one is ever
        // posted.
        if (pendingPlay != null) {
            GSYBaseVideoPlayer playerBackup = pendingPlay.player;
            handler.removeCallbacks(pendingPlay);
            pendingPlay = null;
            if (playerBackup == player) return;
        }
        pendingPlay = new PlayRunnable(player);
        // The 400 ms delay lets the layout settle before the position check in run.
        handler.postDelayed(pendingPlay, 400);
    }

    /**
     * 用于对组件进行位置判断和自动播放使用
     */
    private class PlayRunnable implements Runnable {

        GSYBaseVideoPlayer player;

        public PlayRunnable(GSYBaseVideoPlayer videoPlayer) {
            this.player = videoPlayer;
        }

        @Override
        public void run() {
            // Position is checked again at run time, since the list may have moved during the
            // delay.
            if (player != null) {
                int[] location = new int[2];
                player.getLocationOnScreen(location);
                // Example: top y 500 and height 200 give centre 600, which plays only if screenTop
                // ≤ 600 ≤ screenBottom.
                boolean active = location[1] + (player.getHeight()/2) >= screenTop
                        && location[1] + (player.getHeight()/2)
                        <= screenBottom;
                if (active) {
                    startPlayer(player, player.getContext());
                }
            }
        }
    }

    /**
     * 判断网络后提示播放
     */
    private void promptWifiPlay(final GSYBaseVideoPlayer video, Context context) {
        // With no network, shows a toast and returns without a dialog. Otherwise, playback starts
        // only if the user confirms.
        if (!NetworkUtils.isAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        video.startPlayLogic();
                    }
                });
        builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

}
