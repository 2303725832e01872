/*
 * Shows a work's images in a full-screen pager with the author's info, a zoom-in entry and
 * zoom-out exit animation, image saving and dialogs for flowers, complaints and VIP ordering. The
 * intent supplies the first ImageInfo list and start page, and initParam asks the presenter for
 * the work detail. showWordDetail then rebuilds the list from the server data and calls
 * setupViewPager, which wires page tracking, saving and the swipe past the last page. The visited
 * page numbers gathered along the way are posted by postStatisticsImage when the exit animation
 * ends. Dialogs report back through onFragmentInteraction, which starts presenter requests whose
 * results arrive on the CommentView callbacks.
 */
package com.gardalor.yun.main.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.api.ApiCodes;
import com.gardalor.yun.api.ApiRequester;
import com.gardalor.yun.contract.SearchContract;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.ArticleComment;
import com.gardalor.yun.data.entity.ImageInfo;
import com.gardalor.yun.data.entity.SendFlowerBean;
import com.gardalor.yun.data.entity.UserComplain;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.main.adapter.HackyViewPager;
import com.gardalor.yun.main.adapter.ImagePreviewAdapter;
import com.gardalor.yun.main.dialog.OrderVipDialog;
import com.gardalor.yun.main.dialog.SendFlowersDialog;
import com.gardalor.yun.main.dialog.UserOpinionDialog;
import com.gardalor.yun.main.fragment.UserDetailFragment;
import com.gardalor.yun.presenter.CommunityPresenter;
import com.gardalor.yun.util.FileUtils;
import com.gardalor.yun.util.ImageLoader;
import com.gardalor.yun.util.PageRouter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Acts as the view of a SearchContract.CommentPresenter, as the pre-draw listener that starts the
 * entry animation, and as the listener that the flower, complaint and VIP dialogs are given.
 */
public class ImagePreviewActivity extends BaseActivity implements SearchContract.CommentView, ViewTreeObserver.OnPreDrawListener, OnFragmentInteractionListener, ApiCodes {

    /**
     * Intent extra key for the serialized image list; initParam casts it back to List<ImageInfo>,
     * so callers must store that type under it.
     */
    public static final String IMAGE_INFO = "IMAGE_INFO";
    /**
     * Intent extra key for the zero-based page to open first; it defaults to 0 when absent.
     */
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
    private com.google.gson.Gson gson;
    private ApiRequester browseRecorder;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.viewPager)
    HackyViewPager viewPager;
    @BindView(R.id.tv_pager)
    TextView tvPager;
    @BindView(R.id.pic_play_iv_pic)
    ImageView picPlayIvPic;
    @BindView(R.id.pic_play_tv_name)
    TextView picPlayTvName;
    @BindView(R.id.pic_play_iv_vip)
    ImageView picPlayIvVip;
    @BindView(R.id.pic_play_tv_title)
    TextView picPlayTvTitle;
    @BindView(R.id.pic_play_tv_time)
    TextView picPlayTvTime;
    @BindView(R.id.pic_play_tv_flower)
    TextView picPlayTvFlower;
    @BindView(R.id.pic_play_iv_feed)
    ImageView picPlayIvFeed;
    @BindView(R.id.pic_play_rel_user)
    RelativeLayout mPicPlayRelUser;

    @BindView(R.id.pic_play_iv_back)
    ImageView picPlayIvBack;
    @BindView(R.id.iv_achieve)
    ImageView mIvAchieve;
    @BindView(R.id.pic_play_iv_arrow)
    ImageView picPlayIvArrow;
    @BindView(R.id.pic_play_rel_pic)
    RelativeLayout picPlayRelPic;

    /**
     * Pages shown by the pager; first filled from the intent, then cleared and refilled by
     * showWordDetail, and indexed by currentIndex in both animations.
     */
    private List<ImageInfo> imageInfos = new ArrayList<>();
    private SearchContract.CommentPresenter presenter;
    /**
     * Fitted size of the current image, written by computeScaleSize and read right after it to get
     * the thumbnail-to-full scale factors.
     */
    private int scaledWidth;
    private int scaledHeight;
    private ImagePreviewAdapter adapter;
    /**
     * Zero-based index of the visible page, updated by onPageSelected.
     */
    private int currentIndex;
    public static final int ANIMATE_DURATION = 200;
    private File shareDir;
    /**
     * URL waiting to be saved, kept so onRequestPermissionsResult can retry the save once access
     * is granted.
     */
    private String pendingImageUrl;
    private String wordId;
    private UserComplain userComplain;
    private WordDetail wordDetail;
    private int limitFlag;
    /**
     * Each one-based page number viewed, in order and with repeats; positionList holds the same
     * sequence joined by commas, e.g. opening at index 2, swiping to 3 and back gives "3,4,3".
     */
    private List<Integer> positions = new ArrayList<>();
    private String positionList;
    private boolean flag;
    /**
     * flowerAmount is the last amount chosen in the send dialog; flowerCount is the shown total
     * that sendSuccess raises by it.
     */
    private int flowerAmount;
    private int flowerCount;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                int what = msg.what;
            }
        }
    };

    @Override
    public int getContent() {
        return R.id.rootView;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_preview;
    }

    @Override
    public void initParam() {
        gson = new com.google.gson.Gson();
        browseRecorder = new ApiRequester(handler, this);
        // Saved images go to a "share" folder under the public Pictures directory, created here
        // when missing so later copies have a target.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures = pictures.getAbsoluteFile();
        shareDir = new File(pictures, "share");
        if (!shareDir.exists()) {
            shareDir.mkdirs();
        }
        Intent intent = getIntent();
        imageInfos = (List<ImageInfo>) intent.getSerializableExtra(IMAGE_INFO);
        currentIndex = intent.getIntExtra(CURRENT_ITEM, 0);
        // The opening page counts as viewed, so the visit record starts with its one-based number.
        positions.add(currentIndex + 1);
        positionList = String.valueOf(currentIndex + 1);
        // The work id comes from the first image; with an empty list nothing is requested, and
        // since setupViewPager is only called from showWordDetail the pager gets no adapter.
        if (imageInfos.size() > 0) {
            wordId = imageInfos.get(0).getWordId();
            presenter.loadWordDetail(wordId);
            presenter.submitSubComment(wordId);
        }
    }

    /**
     * Binds a new adapter to imageInfos and wires the page, save and swipe listeners; it runs on
     * each showWordDetail, so every listener is removed or cleared before it is added again.
     */
    void setupViewPager() {
        ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(this, imageInfos);
        adapter = imagePreviewAdapter;
        viewPager.setAdapter(imagePreviewAdapter);
        viewPager.setCurrentItem(currentIndex);
        // Removing first keeps a repeated call from registering this activity twice as a pre-draw
        // listener.
        viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
        viewPager.getViewTreeObserver().addOnPreDrawListener(this);
        // Clearing first keeps repeated calls from stacking page listeners that would record each
        // visit more than once.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                currentIndex = position;
                tvPager.setText(String.format(getString(R.string.select), position + 1,
                        imageInfos.size()));
                ImageInfo imageInfo = imageInfos.get(position);
                Log.e("imageViewPage", String.valueOf(position) + "--wid:" + imageInfo.getWordId() + "---" + imageInfo.getBigImageUrl() + "--" + imageInfo.getThumbnailUrl());
                // Appends the one-based page number to both the list and the comma string that is
                // posted when the exit animation ends.
                positions.add(position + 1);
                positionList = positionList + "," + String.valueOf(position + 1);

            }
        });
        adapter.setOnSavePicListener(new ImagePreviewAdapter.OnSavePicListener() {
            @Override
            public void onSavePic(final String url) {
                // The URL is kept in pendingImageUrl so a later permission result can retry the
                // same save.
                pendingImageUrl = url;
                saveImage(pendingImageUrl);
            }
        });


        viewPager.setOnTouchListener(new View.OnTouchListener() {
            float startX, endX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A startX of 0 means the drag start is not yet captured, so the first
                        // MOVE records it; UP resets it to 0 for the next gesture.
                        if (startX == 0) {
                            startX = event.getX();
                        }
                        break;
                    // 手指抬起时的x坐标
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        // 在最后一页继续向左滑动时提示更多内容
                        if (currentIndex == imageInfos.size() - 1) {
                            // A leftward drag of more than 50 pixels on the last page opens the
                            // VIP dialog when the work reports more images, otherwise a toast;
                            // e.g. start 600, end 500 gives 100 and triggers it.
                            if (startX - endX > 50) {
                                if (wordDetail != null && wordDetail.getWorks().getMore_imgs() > 0) {
                                    OrderVipDialog.showDialog(ImagePreviewActivity.this, wordDetail.getWorks().getNotice(), ImagePreviewActivity.this);
                                } else {
                                    AppUtils.showToast("没有更多了哦~");
                                }
                            }
                        }
                        startX = 0;
                        break;
                }
                // Returning false leaves the event to the ViewPager, so normal paging still
                // happens.
                return false;
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the image for url from Glide's download into shareDir, skipping the download when a
     * file of that name already exists; synchronized so overlapping calls run one at a time.
     */
    private synchronized void saveImage(String url) {
        try {
            final String extension = FileUtils.getFileExtension(url);
            // The name is built from the URL through FileUtils, so two URLs with the same name and
            // extension map to one file and the second is reported as already saved.
            final File targetFile = new File(shareDir,
                    FileUtils.getFileName(url)
                            + "." + extension);
            if (targetFile.exists()) {
                Toast.makeText(ImagePreviewActivity.this, "文件已保存至" + shareDir, Toast.LENGTH_SHORT)
                        .show();
                adapter.getDialog().cancel();
                return;
            }
            Observable.just(url)
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String s) throws Exception {
                            // Glide's submit().get() blocks until the download finishes, which is
                            // why the chain subscribes on the io scheduler.
                            return Glide.with(ImagePreviewActivity.this).downloadOnly().load(s).submit().get();
                        }
                    })
                    .map(new Function<File, Boolean>() {
                        @Override
                        public Boolean apply(File file) throws Exception {
                            FileUtils.copyFile(file, targetFile);
                            return true;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // This runs on the main thread because of observeOn, as Toasts and
                            // dialog calls must touch the UI there.
                            Toast.makeText(ImagePreviewActivity.this,
                                    "文件已保存至" + shareDir.getAbsolutePath(),
                                    Toast.LENGTH_SHORT).show();
                            // The media scanner broadcast makes the copied file visible to gallery
                            // apps.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(targetFile)));
                            AlertDialog alertDialog = adapter.getDialog();
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.cancel();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Download or copy failures are only printed: no toast appears and the
                            // dialog stays open.
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The work detail is reloaded only when both the request code and the result code equal
        // PageRouter.REQUEST_CODE.
        if (requestCode == PageRouter.REQUEST_CODE && resultCode == PageRouter.REQUEST_CODE) {
            presenter.loadWordDetail(wordId);
        }
    }

    @Override
    public boolean onPreDraw() {
        if (imageInfos.size() > 0) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(this);
            final View currentView = adapter.getCurrentView();
            final ImageView imageView = adapter.getCurrentImageView();
            // Fills scaledWidth and scaledHeight for the current image before the scale factors
            // below are taken.
            computeScaleSize(imageView);
            final ImageInfo info = imageInfos.get(currentIndex);
            // The factors shrink the fitted full-screen size to the thumbnail's on-screen rect;
            // e.g. a 270-wide thumbnail over a 1080-wide fitted image gives scaleX 0.25.
            final float scaleX = info.imageViewWidth * 1.f / scaledWidth;
            final float scaleY = info.imageViewHeight * 1.f / scaledHeight;
            ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    long duration = animation.getDuration();
                    long playTime = animation.getCurrentPlayTime();
                    // The fraction is play time over duration, clamped to 1 so a late frame does
                    // not overshoot; a zero duration jumps straight to the end state.
                    float fraction = duration > 0 ? (float) playTime / duration : 1f;
                    if (fraction > 1f) {
                        fraction = 1f;
                    }
                    // The start offset puts the view's center on the thumbnail's center: thumbnail
                    // x 100 and width 200 with an image view width of 1080 give 100 + 100 - 540 =
                    // -340, animated to 0.
                    currentView.setTranslationX(evaluateInt(fraction,
                            info.imageViewX + info.imageViewWidth / 2 - imageView.getWidth() / 2, 0));
                    currentView.setTranslationY(evaluateInt(fraction,
                            info.imageViewY + info.imageViewHeight / 2 - imageView.getHeight() / 2, 0));
                    currentView.setScaleX(evaluateFloat(fraction, scaleX, 1));
                    currentView.setScaleY(evaluateFloat(fraction, scaleY, 1));
                    currentView.setAlpha(fraction);
                    // The backdrop fades from transparent to black while the image grows, so the
                    // screen behind shows through at first.
                    rootView.setBackgroundColor(evaluateArgb(fraction, Color.TRANSPARENT, Color.BLACK));
                }
            });
            addBackgroundResetListener(va);
            va.setDuration(ANIMATE_DURATION);
            va.start();
        }
        return true;
    }

    /**
     * Clears the backdrop when the animation starts so no black shows before the first update.
     */
    private void addBackgroundResetListener(ValueAnimator va) {
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rootView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Used by the exit animation: when it ends it posts the visited page list with
     * postStatisticsImage, finishes the activity and turns off the default transition.
     */
    private void addEndAnimationListener(ValueAnimator va) {
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rootView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                browseRecorder.postStatisticsImage(11, wordId, 1, positionList);
                finish();
                // Called after finish so the system window animation is skipped and only the
                // shrink animation is seen.
                overridePendingTransition(0, 0);
                Log.e("imageViewPage--posList", positionList);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Fits the drawable inside the screen keeping its aspect ratio; with no drawable a 1080x1920
     * image is assumed. E.g. 540x960 on a 1080x2340 screen: heightScale 2.4375, widthScale 2.0,
     * the smaller 2.0 gives 1080x1920.
     */
    private void computeScaleSize(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        int intrinsicWidth;
        int intrinsicHeight;
        if (drawable == null) {
            intrinsicWidth = 1080;
            intrinsicHeight = 1920;
        } else {
            intrinsicWidth = drawable.getIntrinsicWidth();
            intrinsicHeight = drawable.getIntrinsicHeight();
        }
        float heightScale = ScreenUtils.getDisplayMetrics(this).heightPixels * 1.f / intrinsicHeight;
        float widthScale = ScreenUtils.getDisplayMetrics(this).widthPixels * 1.f / intrinsicWidth;
        float scale = Math.min(heightScale, widthScale);
        scaledHeight = (int) (intrinsicHeight * scale);
        scaledWidth = (int) (intrinsicWidth * scale);
    }

    /**
     * Linear interpolation start + fraction * (end - start); e.g. from 0.25 to 1 at fraction 0.5
     * gives 0.625.
     */
    public Float evaluateFloat(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }

    /**
     * Same interpolation cast to int, which truncates toward zero; e.g. from -340 to 0 at 0.5
     * gives -170.
     */
    public Integer evaluateInt(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        return (int) (startInt + fraction * (endValue - startInt));
    }

    /**
     * Interpolates each 8-bit channel on its own and packs them back; transparent to black at 0.5
     * gives alpha 0 + (int) 127.5 = 127, so 0x7F000000.
     */
    public int evaluateArgb(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        return (int) ((startA + (int) (fraction * (endA - startA))) << 24)
                | (int) ((startR + (int) (fraction * (endR - startR))) << 16)
                | (int) ((startG + (int) (fraction * (endG - startG))) << 8)
                | (int) ((startB + (int) (fraction * (endB - startB))));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // For request 1101 a granted first result retries saving pendingImageUrl; anything else,
        // including an empty result, shows a toast and closes the adapter's dialog if it is
        // showing.
        if (requestCode == 1101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(pendingImageUrl);
            } else {
                Toast.makeText(ImagePreviewActivity.this, "没有权限无法保存图片", Toast.LENGTH_SHORT) .show();
                AlertDialog alertDialog = adapter.getDialog();
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
            }
        }
    }

    /**
     * Mirrors the enter animation in onPreDraw: it shrinks from full size back to the thumbnail
     * rect, fades out and clears the black background. Without an adapter or a valid image at
     * currentIndex it finishes at once.
     */
    public void finishActivityAnim() {
        if (adapter == null || currentIndex < 0 || currentIndex >= imageInfos.size()) {
            finish();
            return;
        }
        final View currentView = adapter.getCurrentView();
        final ImageView imageView = adapter.getCurrentImageView();
        computeScaleSize(imageView);
        final ImageInfo info = imageInfos.get(currentIndex);
        final float scaleX = info.imageViewWidth * 1.f / scaledWidth;
        final float scaleY = info.imageViewHeight * 1.f / scaledHeight;
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long duration = animation.getDuration();
                long playTime = animation.getCurrentPlayTime();
                float fraction = duration > 0 ? (float) playTime / duration : 1f;
                if (fraction > 1f) {
                    fraction = 1f;
                }
                // The endpoints are those of onPreDraw swapped, so the view moves from 0 back to
                // the thumbnail's center offset and shrinks from 1 to the thumbnail scale.
                currentView.setTranslationX(evaluateInt(fraction, 0, info.imageViewX + info.imageViewWidth / 2 - imageView.getWidth() / 2));
                currentView.setTranslationY(evaluateInt(fraction, 0, info.imageViewY + info.imageViewHeight / 2 - imageView.getHeight() / 2));
                currentView.setScaleX(evaluateFloat(fraction, 1, scaleX));
                currentView.setScaleY(evaluateFloat(fraction, 1, scaleY));
                currentView.setAlpha(1 - fraction);
                rootView.setBackgroundColor(evaluateArgb(fraction, Color.BLACK, Color.TRANSPARENT));
            }
        });
        // The statistic post and finish happen only when this animation ends, not when it starts.
        addEndAnimationListener(va);
        va.setDuration(ANIMATE_DURATION);
        va.start();

    }

    @Override
    public void onBackPressed() {
        finishActivityAnim();
    }

    /**
     * The send button only calls loadComments; the back icon takes the same animated exit as the
     * system back key.
     */
    @OnClick({R.id.pic_play_iv_back, R.id.pic_play_iv_feed, R.id.pic_play_rel_user, R.id.pic_play_iv_arrow, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                presenter.loadComments();
                break;
            case R.id.pic_play_iv_back:
                onBackPressed();
                break;
            case R.id.pic_play_rel_user:
                if (wordDetail != null) {
                    // Opens the author's profile fragment; the tap is ignored until a work detail
                    // has loaded.
                    add(UserDetailFragment.newInstance(wordDetail.getUser().getUid()), null);
                }
                break;
            case R.id.pic_play_iv_arrow:
                // E.g. with five images, index 4 shows the VIP dialog when more images exist and a
                // toast otherwise, while index 2 moves to index 3 with smooth scrolling.
                if (currentIndex == imageInfos.size() - 1 && wordDetail != null && wordDetail.getWorks().getMore_imgs() > 0) {
                    OrderVipDialog.showDialog(this, wordDetail.getWorks().getNotice(), this);
                } else if (currentIndex < imageInfos.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                } else {
                    AppUtils.showToast("没有更多了哦~");
                }
                break;
            case R.id.pic_play_iv_feed:
                if (wordDetail != null) {
                    // Requests the complaint options for the author; showUserComplain then opens
                    // the dialog.
                    presenter.loadUserComplain(wordDetail.getUser().getUid());
                }
                break;
        }
    }

    @Override
    public void getCommentError(String msg) {

    }

    @Override
    public void getUserComplainError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void getWordDetailError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void showComments(ArticleComment articleComment) {

    }

    @Override
    public void subCommentError(String msg) {

    }

    @Override
    public void subCommentSuccess() {

    }

    @Override
    public void sendFailed(String msg) {
        // The flower dialog is closed on failure as well as on success.
        SendFlowersDialog.dismissw();
        AppUtils.showToast(msg);
    }

    @Override
    public void sendSuccess(String msg) {
        SendFlowersDialog.dismissw();
        AppUtils.showToast(msg);
        // The total grows by ten per flower sent; e.g. a total of 120 and 3 flowers gives 150.
        flowerCount = flowerCount + flowerAmount * 10;
        picPlayTvFlower.setText(flowerCount + "");
    }

    @Override
    public void showSendFlowerDialog(SendFlowerBean sendFlowerBean) {
        SendFlowersDialog.show(this, sendFlowerBean, this);
    }

    @Override
    public void showUserComplain(UserComplain userComplain) {
        this.userComplain = userComplain;
        UserOpinionDialog.show(this, userComplain, this);
    }

    @Override
    public void showWordDetail(WordDetail wordDetail) {
        // A null detail is ignored; otherwise the header is bound and, when the work is present,
        // the pages are rebuilt from its image URLs.
        if (wordDetail != null) {
            this.wordDetail = wordDetail;
            bindWordDetail(wordDetail);
            if (this.wordDetail.getWorks() != null) {
                // Clearing replaces the intent's list in place, and each URL serves as both
                // thumbnail and full image.
                imageInfos.clear();
                // limitFlag is 1 when the work's limit is positive and 0 otherwise.
                if (this.wordDetail.getWorks().getLimit() > 0) {
                    limitFlag = 1;
                } else limitFlag = 0;
                // wordId now follows the work's id, which loadWordDetail in onActivityResult and
                // the exit statistic both use.
                wordId = String.valueOf(this.wordDetail.getWorks().getId());
                for (String img : wordDetail.getWorks().getImgs()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(img);
                    info.setBigImageUrl(img);
                    info.setWordId(wordId);
                    imageInfos.add(info);
                }
                setupViewPager();
            }
        }
    }

    @Override
    public void submitError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void submitSuccess() {
        AppUtils.showToast("投诉成功");
        UserOpinionDialog.dismissw();
    }

    @Override
    public void userWorkLookError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void userWorkLookSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The presenter is set here and used by initParam, onViewClicked and
        // onFragmentInteraction.
        setPresenter(new CommunityPresenter(this, RepositoryFactory.getLoginUserRepository()));
        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setStatusBarColor2(0, false);
    }

    @Override
    public void setPresenter(@NonNull SearchContract.CommentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fills the author header only when both the work and the user are present; otherwise the
     * views keep their previous content.
     */
    private void bindWordDetail(WordDetail wordDetail) {
        if (wordDetail.getWorks() != null && wordDetail.getUser() != null) {
            ImageLoader.load(wordDetail.getUser().getHead_img(), picPlayIvPic);
            // The achievement badge is hidden when its URL is empty and loaded with Glide
            // otherwise.
            if (StringUtils.isEmpty((CharSequence) wordDetail.getUser().getAchievement())) {
                mIvAchieve.setVisibility(View.GONE);
            } else {
                mIvAchieve.setVisibility(View.VISIBLE);
                Glide.with(this).load(wordDetail.getUser().getAchievement()).into(mIvAchieve);
            }
            picPlayTvName.setText(wordDetail.getUser().getNick_name());
            picPlayTvTitle.setText(wordDetail.getWorks().getTitle());
            picPlayTvTime.setText(wordDetail.getWorks().getTime());
            picPlayTvFlower.setText(wordDetail.getUser().getHot() + "");
            // The flower total is parsed from the user's hot value, so a non-numeric value throws
            // NumberFormatException.
            flowerCount = Integer.parseInt(wordDetail.getUser().getHot());
            // Levels 0 to 3 pick no icon or one of three badges; any other level leaves the
            // previous icon in place.
            if (wordDetail.getUser().getLevel() == 0) {
                picPlayIvVip.setImageResource(0);
            } else if (wordDetail.getUser().getLevel() == 1) {
                picPlayIvVip.setImageResource(R.mipmap.ico_lv);
            } else if (wordDetail.getUser().getLevel() == 2) {
                picPlayIvVip.setImageResource(R.mipmap.ico_huang);
            } else if (wordDetail.getUser().getLevel() == 3) {
                picPlayIvVip.setImageResource(R.mipmap.ico_zi);
            }
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Dispatches on the bundle's "type" string, which must not be null since a switch on a
        // null String throws; "commit" and "send" read wordDetail's user and work, so they need a
        // loaded detail.
        switch (bundle.getString("type")) {
            case "commit":
                presenter.submitComplain(wordDetail.getUser().getUid(), wordDetail.getWorks().getId() + "", bundle.getString("value"));
                break;
            case "send":
                // The amount is stored before the request so sendSuccess can add it to the shown
                // total.
                flowerAmount = Integer.parseInt(bundle.getString("value"));
                presenter.sendFlower(wordDetail.getUser().getUid(), wordDetail.getWorks().getId() + "", Integer.parseInt(bundle.getString("value")));
                break;
            case "order":
                PageRouter.openVipPage(ImagePreviewActivity.this);
                break;
            default:
                break;
        }
    }
}
