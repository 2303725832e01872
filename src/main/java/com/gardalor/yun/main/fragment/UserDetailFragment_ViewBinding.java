/*
 * Connects UserDetailFragment's fields to views found by id in the given hierarchy and routes
 * their clicks to the fragment. The constructor assigns ten fields. Each required lookup fails
 * with an error naming the field if the id is missing or the view has another type. Debounced
 * listeners go on the two back views and the two feed views; all four call onViewClicked, which
 * tells the views apart by id. unbind runs once: it clears the target's fields, then detaches the
 * four listeners through references kept in this object.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserDetailFragment_ViewBinding implements Unbinder {
  private UserDetailFragment target;

  /**
   * These four references hold the clickable views apart from the target, so unbind can still
   * reach them after it has nulled the target's fields.
   */
  private View userDetailIvBackView;

  private View userDetailIvFeedView;

  private View userDetailIvBackTopView;

  private View userDetailIvFeedTopView;

  @UiThread
  public UserDetailFragment_ViewBinding(final UserDetailFragment target, View source) {
    this.target = target;

    View view;
    target.userDetailRv = Utils.findRequiredViewAsType(source, R.id.user_detail_rv, "field 'userDetailRv'", RecyclerView.class);
    target.userDetailSrl = Utils.findRequiredViewAsType(source, R.id.user_detail_srl, "field 'userDetailSrl'", SmartRefreshLayout.class);
    // One lookup serves as both the field and the click source. The description string names both
    // uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.user_detail_iv_back, "field 'userDetailIvBack' and method 'onViewClicked'");
    target.userDetailIvBack = Utils.castView(view, R.id.user_detail_iv_back, "field 'userDetailIvBack'", ImageView.class);
    userDetailIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userDetailIvPicS = Utils.findRequiredViewAsType(source, R.id.user_detail_iv_pic_s, "field 'userDetailIvPicS'", ImageView.class);
    target.userDetailTvNameS = Utils.findRequiredViewAsType(source, R.id.user_detail_tv_name_s, "field 'userDetailTvNameS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_detail_iv_feed, "field 'userDetailIvFeed' and method 'onViewClicked'");
    target.userDetailIvFeed = Utils.castView(view, R.id.user_detail_iv_feed, "field 'userDetailIvFeed'", ImageView.class);
    userDetailIvFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userDetailRel = Utils.findRequiredViewAsType(source, R.id.user_detail_rel, "field 'userDetailRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_detail_iv_back_top, "field 'userDetailIvBackTop' and method 'onViewClicked'");
    target.userDetailIvBackTop = Utils.castView(view, R.id.user_detail_iv_back_top, "field 'userDetailIvBackTop'", ImageView.class);
    userDetailIvBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_iv_feed_top, "field 'userDetailIvFeedTop' and method 'onViewClicked'");
    target.userDetailIvFeedTop = Utils.castView(view, R.id.user_detail_iv_feed_top, "field 'userDetailIvFeedTop'", ImageView.class);
    userDetailIvFeedTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userDetailRelTop = Utils.findRequiredViewAsType(source, R.id.user_detail_rel_top, "field 'userDetailRelTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailFragment target = this.target;
    // target also records whether binding is live: null means unbind has already run, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userDetailRv = null;
    target.userDetailSrl = null;
    target.userDetailIvBack = null;
    target.userDetailIvPicS = null;
    target.userDetailTvNameS = null;
    target.userDetailIvFeed = null;
    target.userDetailRel = null;
    target.userDetailIvBackTop = null;
    target.userDetailIvFeedTop = null;
    target.userDetailRelTop = null;

    // Each anonymous listener captures the fragment, so removing them keeps the views from holding
    // it after unbind.
    userDetailIvBackView.setOnClickListener(null);
    userDetailIvBackView = null;
    userDetailIvFeedView.setOnClickListener(null);
    userDetailIvFeedView = null;
    userDetailIvBackTopView.setOnClickListener(null);
    userDetailIvBackTopView = null;
    userDetailIvFeedTopView.setOnClickListener(null);
    userDetailIvFeedTopView = null;
  }
}
