package com.gardalor.yun.util;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Auto play for video items in a RecyclerView: when scrolling stops, the player (view id
 * playerViewId) whose centre lies between top and bottom on screen starts, and the one playing
 * before is paused. A player scrolled out of that band is paused.
 */
public class ExposureHelper {

    private int firstVisible = -1;

    private int lastVisible = -1;

    private int visibleCount = 0;

    private int playerViewId;

    private int top;

    private int bottom;

    private GSYBaseVideoPlayer currentPlayer;

    private PlayRunnable pendingPlay;

    private Handler handler = new Handler();

    public ExposureHelper(int playerViewId, int top, int bottom) {
        this.playerViewId = playerViewId;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * 滚动停止时播放位于区域内的视频
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(recyclerView);
        }
    }

    /**
     * 记录可见范围；正在播放的视频离开区域时暂停
     *
     * @param first        第一个可见item位置
     * @param last         最后一个可见item位置
     * @param visibleCount last - first
     */
    public void onScroll(RecyclerView recyclerView, int first, int last, int visibleCount) {
        if (first == firstVisible && last == lastVisible) return;
        this.firstVisible = first;
        this.lastVisible = last;
        this.visibleCount = visibleCount;
        if (currentPlayer != null && !inRange(currentPlayer)) {
            currentPlayer.onVideoPause();
            currentPlayer = null;
        }
    }

    /**
     * The player this helper last started, or null.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /**
     * 遍历可见的item，找到区域内的播放器，未播放时延迟启动
     */
    private void playVideo(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GSYBaseVideoPlayer player = null;
        // visibleCount is last - first, so the visible items are visibleCount + 1 children.
        int count = Math.min(visibleCount + 1, layoutManager.getChildCount());
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            GSYBaseVideoPlayer candidate = child == null ? null : (GSYBaseVideoPlayer) child.findViewById(playerViewId);
            if (candidate != null && inRange(candidate)) {
                player = candidate;
                break;
            }
        }
        if (player == null) return;
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.onVideoPause();
            currentPlayer = null;
        }
        // 只有状态为0（未开始）或7（出错）时才需要自动播放
        int state = player.getCurrentPlayer().getCurrentState();
        if (state != 0 && state != 7) {
            currentPlayer = player;
            return;
        }
        if (pendingPlay != null) {
            handler.removeCallbacks(pendingPlay);
        }
        pendingPlay = new PlayRunnable(player);
        handler.postDelayed(pendingPlay, 400);
    }

    private boolean inRange(GSYBaseVideoPlayer player) {
        if (!player.isAttachedToWindow()) return false;
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        int center = location[1] + player.getHeight() / 2;
        return center >= top && center <= bottom;
    }

    /**
     * 延迟后仍在区域内才播放
     */
    private class PlayRunnable implements Runnable {

        GSYBaseVideoPlayer player;

        PlayRunnable(GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            pendingPlay = null;
            if (inRange(player)) {
                player.startPlayLogic();
                currentPlayer = player;
            }
        }
    }
}
