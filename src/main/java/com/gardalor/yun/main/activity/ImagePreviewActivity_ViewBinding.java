/*
 * Connects an ImagePreviewActivity to the views of its layout. The constructor looks up each view
 * by resource id under a source view and stores it in the activity's fields. Taps on five of those
 * views are routed to the activity's onViewClicked. unbind later nulls those fields and detaches
 * the listeners, so it must follow the constructor and may run only once per instance.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.gardalor.yun.main.adapter.HackyViewPager;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared and makes a second unbind throw.
   */
  private ImagePreviewActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so unbind can remove their
   * listeners. This includes btn_send, which has no field in the activity.
   */
  private View picPlayIvBackView;
  private View picPlayIvFeedView;
  private View picPlayIvArrowView;
  private View picPlayRelUserView;
  private View btnSendView;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
    target.tvPager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", TextView.class);
    View view;
    // Clickable views are fetched untyped first, so the same reference can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.pic_play_iv_back, "field 'picPlayIvBack' and method 'onViewClicked'");
    target.picPlayIvBack = Utils.castView(view, R.id.pic_play_iv_back, "field 'picPlayIvBack'", ImageView.class);
    picPlayIvBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled. All five clickable views share onViewClicked, so that method has to branch on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_play_iv_feed, "field 'picPlayIvFeed' and method 'onViewClicked'");
    target.picPlayIvFeed = Utils.castView(view, R.id.pic_play_iv_feed, "field 'picPlayIvFeed'", ImageView.class);
    picPlayIvFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.picPlayIvPic = Utils.findRequiredViewAsType(source, R.id.pic_play_iv_pic, "field 'picPlayIvPic'", ImageView.class);
    target.picPlayRelPic = Utils.findRequiredViewAsType(source, R.id.pic_play_rel_pic, "field 'picPlayRelPic'", RelativeLayout.class);
    target.picPlayIvVip = Utils.findRequiredViewAsType(source, R.id.pic_play_iv_vip, "field 'picPlayIvVip'", ImageView.class);
    target.picPlayTvName = Utils.findRequiredViewAsType(source, R.id.pic_play_tv_name, "field 'picPlayTvName'", TextView.class);
    target.picPlayTvTitle = Utils.findRequiredViewAsType(source, R.id.pic_play_tv_title, "field 'picPlayTvTitle'", TextView.class);
    target.picPlayTvTime = Utils.findRequiredViewAsType(source, R.id.pic_play_tv_time, "field 'picPlayTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_play_iv_arrow, "field 'picPlayIvArrow' and method 'onViewClicked'");
    target.picPlayIvArrow = Utils.castView(view, R.id.pic_play_iv_arrow, "field 'picPlayIvArrow'", ImageView.class);
    picPlayIvArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.picPlayTvFlower = Utils.findRequiredViewAsType(source, R.id.pic_play_tv_flower, "field 'picPlayTvFlower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_play_rel_user, "field 'mPicPlayRelUser' and method 'onViewClicked'");
    target.mPicPlayRelUser = Utils.castView(view, R.id.pic_play_rel_user, "field 'mPicPlayRelUser'", RelativeLayout.class);
    picPlayRelUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAchieve = Utils.findRequiredViewAsType(source, R.id.iv_achieve, "field 'mIvAchieve'", ImageView.class);
    // btn_send gets only a click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound from this point on.
    this.target = null;

    // Drops the activity's references to its views. Code that reads these fields after unbind gets
    // null.
    target.viewPager = null;
    target.tvPager = null;
    target.picPlayIvBack = null;
    target.picPlayIvFeed = null;
    target.picPlayIvPic = null;
    target.picPlayRelPic = null;
    target.picPlayIvVip = null;
    target.picPlayTvName = null;
    target.picPlayTvTitle = null;
    target.picPlayTvTime = null;
    target.picPlayIvArrow = null;
    target.rootView = null;
    target.picPlayTvFlower = null;
    target.mPicPlayRelUser = null;
    target.mIvAchieve = null;

    // Each listener captures target, so removing it also drops the view's path back to the
    // activity.
    picPlayIvBackView.setOnClickListener(null);
    picPlayIvBackView = null;
    picPlayIvFeedView.setOnClickListener(null);
    picPlayIvFeedView = null;
    picPlayIvArrowView.setOnClickListener(null);
    picPlayIvArrowView = null;
    picPlayRelUserView.setOnClickListener(null);
    picPlayRelUserView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
