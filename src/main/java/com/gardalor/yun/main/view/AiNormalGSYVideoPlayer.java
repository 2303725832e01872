package com.gardalor.yun.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.gardalor.yun.data.entity.CommentChat;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.List;

/**
 * The video feed's player. On top of the standard player it has:
 * <ul>
 * <li>the trial limit: for a user whose "vip" level is not above 0, playback ends once it reaches
 * the used (trial) time, paused there and completed as a finished video is, and cannot be resumed
 * past it;</li>
 * <li>a comment overlay listing the comments as "name：text", shown only while showing comments
 * is switched on.</li>
 * </ul>
 * The fullscreen copy of the player gets the same limit and comments.
 */
public class AiNormalGSYVideoPlayer extends StandardGSYVideoPlayer {
    private int userVip;
    /** Trial length in ms; 0 means no trial limit. */
    private int usedTime;
    /** The whole video's length in ms; the player has no total-time text, so it is only kept. */
    private int fullTime;
    private List<CommentChat> commentsList;
    private boolean isShowComment;
    private TextView commentView;

    public AiNormalGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public AiNormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        commentView = new TextView(context);
        commentView.setTextColor(0xffffffff);
        commentView.setTextSize(12);
        commentView.setVisibility(GONE);
        addView(commentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /**
     * @param userVip the user's VIP level; 0 or less (no level stored) is not a member
     */
    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public void setFullTime(int fullTime) {
        this.fullTime = fullTime;
    }

    private boolean isTrialOver(int position) {
        return userVip <= 0 && usedTime > 0 && position >= usedTime;
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        if (isTrialOver(currentTime)) {
            onVideoPause();
            onMediaCompleted();
        }
    }

    @Override
    public void onVideoResume(boolean seek) {
        // A paused video sought to or past the end of its trial stays paused.
        if (isTrialOver(getCurrentPositionWhenPlaying())) {
            return;
        }
        super.onVideoResume(seek);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        if (player != this && player instanceof AiNormalGSYVideoPlayer) {
            AiNormalGSYVideoPlayer full = (AiNormalGSYVideoPlayer) player;
            full.userVip = userVip;
            full.usedTime = usedTime;
            full.fullTime = fullTime;
            full.setComments_list(commentsList);
            full.setIsshowComment(isShowComment);
        }
        return player;
    }

    public void setComments_list(List<CommentChat> commentsList) {
        this.commentsList = commentsList;
        StringBuilder text = new StringBuilder();
        if (commentsList != null) {
            for (CommentChat comment : commentsList) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(comment.getNick_name()).append("：").append(comment.getComment());
            }
        }
        commentView.setText(text);
    }

    public void setIsshowComment(boolean isShowComment) {
        this.isShowComment = isShowComment;
        commentView.setVisibility(isShowComment ? VISIBLE : GONE);
    }

    public void hideComment() {
        commentView.setVisibility(GONE);
    }

    /**
     * Closes what is shown over the video: the seek dialog and the comments.
     */
    public void setDismiss() {
        dismissProgressDialog();
        hideComment();
    }
}
