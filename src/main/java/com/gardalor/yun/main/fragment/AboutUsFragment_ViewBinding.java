/*
 * Binds AboutUsFragment's layout. The back image and the title, email and version text views go
 * into the fragment's fields. The back image, ll_get_channel and check_update_tv_check all send
 * clicks to the fragment's onViewClicked, which tells them apart by view id. The three clickable
 * views are kept here so that unbind can remove their listeners.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  private View viewAboutUsIvBack;

  private View viewCheckUpdateTvCheck;

  private View viewLlGetChannel;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_us_iv_back, "field 'aboutUsIvBack' and method 'onViewClicked'");
    target.aboutUsIvBack = Utils.castView(view, R.id.about_us_iv_back, "field 'aboutUsIvBack'", ImageView.class);
    viewAboutUsIvBack = view;
    // Each listener is a ButterKnife DebouncingOnClickListener. After one click it ignores further
    // clicks on any such listener until the main thread runs the re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutUsTvTitle = Utils.findRequiredViewAsType(source, R.id.about_us_tv_title, "field 'aboutUsTvTitle'", TextView.class);
    target.aboutUsTvEmail = Utils.findRequiredViewAsType(source, R.id.about_us_tv_email, "field 'aboutUsTvEmail'", TextView.class);
    target.aboutUsTvVersion = Utils.findRequiredViewAsType(source, R.id.about_us_tv_version, "field 'aboutUsTvVersion'", TextView.class);
    // ll_get_channel and check_update_tv_check are looked up only to attach listeners. The
    // fragment has no fields for them, so unbind clears only the four bound fields.
    view = Utils.findRequiredView(source, R.id.ll_get_channel, "method 'onViewClicked'");
    viewLlGetChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update_tv_check, "method 'onViewClicked'");
    viewCheckUpdateTvCheck = view;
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
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutUsIvBack = null;
    target.aboutUsTvTitle = null;
    target.aboutUsTvEmail = null;
    target.aboutUsTvVersion = null;

    viewAboutUsIvBack.setOnClickListener(null);
    viewAboutUsIvBack = null;
    viewCheckUpdateTvCheck.setOnClickListener(null);
    viewCheckUpdateTvCheck = null;
    viewLlGetChannel.setOnClickListener(null);
    viewLlGetChannel = null;
  }
}
