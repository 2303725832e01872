/*
 * Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (GSYVideoPlayer, not served
 * here). A player is a renderer: this plain stand-in plays through android.media.MediaPlayer (one
 * at a time, held by GSYVideoManager), keeps the play state, reports progress and completion, and
 * has the usual views (thumb, title, back, start, fullscreen and lock buttons) built in code.
 * Written from this app's calls only.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    private static final String TAG = "GSYVideoPlayer";

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int FULLSCREEN_ID = View.generateViewId();
    private static final int PROGRESS_INTERVAL_MS = 300;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected Map<String, String> mMapHeadData;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected int mBufferPoint;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mIsTouchWiget = true;
    /**
     * This stub stores mRotateViewAuto, mLockLand, mShowFullAnimation and mAutoFullWithSize and
     * copies them to the fullscreen view, but never reads them. Fullscreen therefore opens with no
     * animation and no rotation, unlike GSYVideoPlayer, where these flags steer both.
     */
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mAutoFullWithSize;
    protected int mEnlargeImageRes = android.R.drawable.ic_menu_crop;
    protected int mShrinkImageRes = android.R.drawable.ic_menu_crop;

    protected final TextureView mTextureView;
    protected final FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected final LinearLayout mTopContainer;
    protected final LinearLayout mBottomContainer;
    protected final ImageView mBackButton;
    protected final TextView mTitleTextView;
    protected final ImageView mStartButton;
    protected final ImageView mFullscreenButton;
    protected final ImageView mLockScreen;

    /** The fullscreen copy of this view while it is shown; in that copy, the view it came from. */
    protected GSYBaseVideoPlayer mFullPlayer;
    protected GSYBaseVideoPlayer mSmallPlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
                int position = mMediaPlayer.getCurrentPosition();
                int duration = mMediaPlayer.getDuration();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                setProgressAndTime(progress, mBufferPoint, position, duration);
                if (mGSYVideoProgressListener != null) {
                    mGSYVideoProgressListener.onProgress(progress, mBufferPoint, position, duration);
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };
    private float mDownX = -1;
    private int mSeekTime = -1;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        int pad = CommonUtil.dip2px(context, 8);

        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopContainer = new LinearLayout(context);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setPadding(pad, pad, pad, pad);
        mTopContainer.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(0xffffffff);
        mTitleTextView.setSingleLine(true);
        mTopContainer.addView(mTitleTextView);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockScreen.setPadding(pad, pad, pad, pad);
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setPadding(pad, pad, pad, pad);
        mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitFullscreen();
                }
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                updateUi();
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
        updateUi();
    }

    // ---- set up ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        if (GSYVideoManager.instance().listener() != this) {
            mCurrentState = CURRENT_STATE_NORMAL;
        }
        updateUi();
        return true;
    }

    /**
     * cachePath is ignored and cacheWithPlay is only stored, so this stub always streams the url
     * through MediaPlayer with the headers. GSYVideoPlayer, by contrast, can cache the video while
     * it plays.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mMapHeadData = mapHeadData;
        return setUp(url, cacheWithPlay, title);
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public FrameLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        updateUi();
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        updateUi();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        updateUi();
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    // ---- playing ----

    /** Prepares the url and plays it once ready; the video playing before stops. */
    public void startPlayLogic() {
        if (mSmallPlayer != null) {
            mSmallPlayer.startPlayLogic();
            return;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        final MediaPlayer mp = GSYVideoManager.instance().newMediaPlayer(this);
        shareMediaPlayer(mp);
        GSYVideoManager.instance().setListener(getCurrentPlayer());
        mBufferPoint = 0;
        getCurrentPlayer().setState(CURRENT_STATE_PREPAREING);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (p == mMediaPlayer) {
                    getCurrentPlayer().onMediaPrepared();
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (p == mMediaPlayer) {
                    getCurrentPlayer().onMediaCompleted();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                if (p == mMediaPlayer) {
                    getCurrentPlayer().onMediaError(what, extra);
                }
                return true;
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer p, int percent) {
                if (p == mMediaPlayer) {
                    mBufferPoint = percent;
                    if (mFullPlayer != null) {
                        mFullPlayer.mBufferPoint = percent;
                    }
                }
            }
        });
        try {
            mp.setDataSource(getContext(), Uri.parse(mUrl), mMapHeadData);
            getCurrentPlayer().attachSurface();
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + mUrl, e);
            getCurrentPlayer().onMediaError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The view showing the video now: the fullscreen copy while there is one, else this. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public String getUrl() {
        return mUrl;
    }

    /** Duration in ms once prepared, else 0. */
    public int getDuration() {
        return prepared() ? mMediaPlayer.getDuration() : 0;
    }

    /** Position in ms while playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        return (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && mMediaPlayer != null
                ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public void onVideoPause() {
        GSYBaseVideoPlayer current = getCurrentPlayer();
        if (current != this) {
            current.onVideoPause();
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * This stub ignores seek, and the paused MediaPlayer simply resumes where it stands. With seek
     * set, GSYVideoPlayer first seeks back to the position it saved before resuming.
     */
    public void onVideoResume(boolean seek) {
        GSYBaseVideoPlayer current = getCurrentPlayer();
        if (current != this) {
            current.onVideoResume(seek);
            return;
        }
        if (mCurrentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
            mMediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** GSYVideoManager let go of this view's video: back to the normal state. */
    public void onReleased() {
        for (GSYBaseVideoPlayer p : new GSYBaseVideoPlayer[]{this, mFullPlayer, mSmallPlayer}) {
            if (p != null) {
                p.mMediaPlayer = null;
                p.setState(CURRENT_STATE_NORMAL);
            }
        }
    }

    protected void onMediaPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.start();
        setState(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    protected void onMediaCompleted() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    protected void onMediaError(int what, int extra) {
        Log.w(TAG, "play error " + what + "/" + extra + " for " + mUrl);
        setState(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    protected void setState(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.post(mProgressTask);
        }
        updateUi();
    }

    /** Shows the progress; the standard player has a bottom progress bar for it. */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
    }

    /** Shown while seeking by touch; the standard player draws it. */
    protected void showProgressDialog(int seekTime, int totalTime) {
    }

    public void dismissProgressDialog() {
    }

    protected void updateUi() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        mThumbImageViewLayout.setVisibility(playing ? GONE : VISIBLE);
        mStartButton.setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mStartButton.setVisibility(mLockCurScreen ? GONE : VISIBLE);
        mTopContainer.setVisibility(mLockCurScreen ? GONE : VISIBLE);
        mBottomContainer.setVisibility(mLockCurScreen ? GONE : VISIBLE);
        mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    private boolean prepared() {
        return mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE);
    }

    private void shareMediaPlayer(MediaPlayer mp) {
        mMediaPlayer = mp;
        if (mFullPlayer != null) {
            mFullPlayer.mMediaPlayer = mp;
        }
    }

    // ---- seeking by touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub handles only the horizontal drag-to-seek. GSYVideoPlayer also changes
        // brightness and volume on vertical swipes.
        if (!mIsTouchWiget || mLockCurScreen || !prepared() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mSeekTime = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDownX >= 0 && Math.abs(event.getX() - mDownX) > CommonUtil.dip2px(getContext(), 16)) {
                    int duration = getDuration();
                    int target = mMediaPlayer.getCurrentPosition() + (int) ((event.getX() - mDownX) / getWidth() * duration);
                    mSeekTime = Math.max(0, Math.min(duration, target));
                    showProgressDialog(mSeekTime, duration);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSeekTime >= 0 && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(mSeekTime);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                mDownX = -1;
                mSeekTime = -1;
                dismissProgressDialog();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // ---- rendering ----

    private void attachSurface() {
        if (mMediaPlayer != null && mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (GSYVideoManager.instance().listener() == this) {
            attachSurface();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // ---- fullscreen ----

    /**
     * Shows a copy of this player over the whole Activity, playing on where this one was; needs
     * the subclass to have a (Context) constructor. Returns the copy.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (mIfCurrentIsFullscreen || mFullPlayer != null || activity == null) {
            return getCurrentPlayer();
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            Log.w(TAG, getClass().getName() + " has no (Context) constructor: no fullscreen", e);
            return this;
        }
        full.setId(FULLSCREEN_ID);
        full.mIfCurrentIsFullscreen = true;
        full.mSmallPlayer = this;
        copyTo(full);
        mFullPlayer = full;
        mHandler.removeCallbacks(mProgressTask);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.mHidStatusBar = statusBar;
        full.mHidActionBar = actionBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar) {
            showActionBar(activity, false);
        }
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(full);
        }
        full.setState(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Removes the fullscreen player of activity, if any, and plays on in its small view. */
    public static boolean backFromFull(Activity activity) {
        View full = activity.findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).mSmallPlayer != null) {
            ((GSYBaseVideoPlayer) full).quitFullscreen();
            return true;
        }
        return false;
    }

    /**
     * This stub ignores orientationUtils. It only opens fullscreen on landscape and leaves it
     * otherwise, whereas GSYVideoPlayer also re-enables the orientation helper when returning to
     * portrait.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mFullPlayer != null || mIfCurrentIsFullscreen) {
            backFromFull(activity);
        }
    }

    private void quitFullscreen() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (small == null) {
            return;
        }
        Activity activity = CommonUtil.scanForActivity(getContext());
        mHandler.removeCallbacks(mProgressTask);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null) {
            if (mHidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mHidActionBar) {
                showActionBar(activity, true);
            }
        }
        small.mFullPlayer = null;
        small.mMediaPlayer = mMediaPlayer;
        small.mBufferPoint = mBufferPoint;
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(small);
        }
        small.attachSurface();
        small.setState(mCurrentState);
        mSmallPlayer = null;
        if (small.mVideoAllCallBack != null) {
            small.mVideoAllCallBack.onQuitFullscreen(small.mUrl, small.mTitle, small);
        }
    }

    private void copyTo(GSYBaseVideoPlayer to) {
        to.mUrl = mUrl;
        to.mTitle = mTitle;
        to.mTitleTextView.setText(mTitle);
        to.mCache = mCache;
        to.mMapHeadData = mMapHeadData;
        to.mMediaPlayer = mMediaPlayer;
        to.mBufferPoint = mBufferPoint;
        to.mVideoAllCallBack = mVideoAllCallBack;
        to.mGSYVideoProgressListener = mGSYVideoProgressListener;
        to.mLockClickListener = mLockClickListener;
        to.mPlayTag = mPlayTag;
        to.mPlayPosition = mPlayPosition;
        to.mIsTouchWiget = mIsTouchWiget;
        to.mRotateViewAuto = mRotateViewAuto;
        to.mLockLand = mLockLand;
        to.mShowFullAnimation = mShowFullAnimation;
        to.mNeedLockFull = mNeedLockFull;
        to.mAutoFullWithSize = mAutoFullWithSize;
        to.mEnlargeImageRes = mEnlargeImageRes;
        to.mShrinkImageRes = mShrinkImageRes;
    }

    private static void showActionBar(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            if (show) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            } else {
                ((AppCompatActivity) activity).getSupportActionBar().hide();
            }
        } else if (activity.getActionBar() != null) {
            if (show) {
                activity.getActionBar().show();
            } else {
                activity.getActionBar().hide();
            }
        }
    }
}
