/*
 * Binds AchievementFragment's views under a given root and attaches debounced click listeners to
 * four of them. Each listener passes the clicked view to target.onViewClicked. unbind clears the
 * fragment's fields and removes those listeners.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

/**
 * Its only constructor takes an explicit source view, so the caller must pass the root that
 * contains all these ids.
 */
public class AchievementFragment_ViewBinding implements Unbinder {
  private AchievementFragment target;

  /**
   * The four views with listeners, kept so unbind can detach them; iv_back is held only here
   * because the fragment has no field for it.
   */
  private View ivBackView;

  private View tvMyTitleView;

  private View mineUserIvPicView;

  private View mineUserIvVipView;

  @UiThread
  public AchievementFragment_ViewBinding(final AchievementFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws if the id is missing under source, and the quoted text names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_my_title, "field 'mTvMyTitle' and method 'onViewClicked'");
    target.mTvMyTitle = Utils.castView(view, R.id.tv_my_title, "field 'mTvMyTitle'", TextView.class);
    tvMyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_iv_pic, "field 'mineUserIvPic' and method 'onViewClicked'");
    target.mineUserIvPic = Utils.castView(view, R.id.mine_user_iv_pic, "field 'mineUserIvPic'", ImageView.class);
    mineUserIvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_iv_vip, "field 'mineUserIvVip' and method 'onViewClicked'");
    target.mineUserIvVip = Utils.castView(view, R.id.mine_user_iv_vip, "field 'mineUserIvVip'", ImageView.class);
    mineUserIvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // Bound last, but all four listeners call the same onViewClicked, so the binding order does
    // not change how clicks are handled.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementFragment target = this.target;
    // A second call throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvMyTitle = null;
    target.mineUserIvPic = null;
    target.mTvUserName = null;
    target.mineUserIvVip = null;
    target.mTvUserNum = null;
    target.mRecyclerview = null;

    // Removing each listener releases the view's hold on the fragment through the anonymous
    // listener, after the fields above have been cleared.
    tvMyTitleView.setOnClickListener(null);
    tvMyTitleView = null;
    mineUserIvPicView.setOnClickListener(null);
    mineUserIvPicView = null;
    mineUserIvVipView.setOnClickListener(null);
    mineUserIvVipView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
