/*
 * Binds SettingFragment's layout to its fields and click handling. The constructor looks up each
 * required view by id, stores the typed view in the fragment's field, and gives the clickable ones
 * a debounced listener that forwards every tap to target.onViewClicked. The clickable views are
 * also kept in private fields, so unbind can detach their listeners and then null both the
 * fragment's fields and its own references. unbind works once per binding, and a second call
 * throws.
 */
package com.gardalor.yun.main.fragment;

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

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value is how a repeated unbind is detected.
   */
  private SettingFragment target;

  /**
   * These eight fields hold every view that got a click listener, so unbind can remove it later;
   * views bound only as fields are not kept here.
   */
  private View ivBackView;
  private View ivPicView;
  private View nickNameView;
  private View logoutView;
  private View videoView;
  private View phoneView;
  private View youthView;
  private View protocolView;

  /**
   * Runs on the UI thread because it touches views and sets listeners on them.
   */
  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // is used only to name the field and method in that message.
    view = Utils.findRequiredView(source, R.id.setting_iv_back, "field 'settingIvBack' and method 'onViewClicked'");
    target.settingIvBack = Utils.castView(view, R.id.setting_iv_back, "field 'settingIvBack'", ImageView.class);
    ivBackView = view;
    // Every listener calls the same onViewClicked, so the fragment has to tell the sources apart
    // by the view it is passed; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text views with no click handler are found and cast in one step and are not tracked for
    // unbind.
    target.commonBackTvTitle = Utils.findRequiredViewAsType(source, R.id.common_back_tv_title, "field 'commonBackTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_iv_pic, "field 'settingIvPic' and method 'onViewClicked'");
    target.settingIvPic = Utils.castView(view, R.id.setting_iv_pic, "field 'settingIvPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.settingTvNickName = Utils.findRequiredViewAsType(source, R.id.setting_tv_nick_name, "field 'settingTvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_rel_nick_name, "field 'settingRelNickName' and method 'onViewClicked'");
    target.settingRelNickName = Utils.castView(view, R.id.setting_rel_nick_name, "field 'settingRelNickName'", RelativeLayout.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv_logout, "field 'settingTvLogout' and method 'onViewClicked'");
    target.settingTvLogout = Utils.castView(view, R.id.setting_tv_logout, "field 'settingTvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.settingTvVideo = Utils.findRequiredViewAsType(source, R.id.setting_tv_video, "field 'settingTvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_rel_video, "field 'settingRelVideo' and method 'onViewClicked'");
    target.settingRelVideo = Utils.castView(view, R.id.setting_rel_video, "field 'settingRelVideo'", RelativeLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.settingTvPhone = Utils.findRequiredViewAsType(source, R.id.setting_tv_phone, "field 'settingTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_rel_phone, "field 'settingRelPhone' and method 'onViewClicked'");
    target.settingRelPhone = Utils.castView(view, R.id.setting_rel_phone, "field 'settingRelPhone'", RelativeLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvYouthOpen = Utils.findRequiredViewAsType(source, R.id.tv_youth_open, "field 'mTvYouthOpen'", TextView.class);
    // The youth row and the protocol entry get a listener but no fragment field, so only the
    // private reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.setting_rel_youth, "method 'onViewClicked'");
    youthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_protocol, "method 'onViewClicked'");
    protocolView = view;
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
    SettingFragment target = this.target;
    // The target is read into a local and the field is nulled before the clears, so a second
    // unbind hits this check and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingIvBack = null;
    target.commonBackTvTitle = null;
    target.settingIvPic = null;
    target.settingTvNickName = null;
    target.settingRelNickName = null;
    target.settingTvLogout = null;
    target.settingTvVideo = null;
    target.settingRelVideo = null;
    target.settingTvPhone = null;
    target.settingRelPhone = null;
    target.mTvYouthOpen = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // fragment whose fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    youthView.setOnClickListener(null);
    youthView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
