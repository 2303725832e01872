/*
 * Connects AutoPlayDialog to its inflated layout. It looks up three indicator images, three
 * clickable option rows and the cancel and confirm buttons, and assigns each one to the matching
 * dialog field. It routes a tap on any row or button to the single onViewClicked method, which
 * tells them apart by view id. unbind runs once, clearing every field and removing the five click
 * listeners.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class AutoPlayDialog_ViewBinding implements Unbinder {
  private AutoPlayDialog target;

  /**
   * The row and button views are kept here only so unbind can detach their listeners later.
   */
  private View wifiRowView;
  private View alwaysRowView;
  private View neverRowView;
  private View cancelView;
  private View sureView;

  @UiThread
  public AutoPlayDialog_ViewBinding(final AutoPlayDialog target, View source) {
    this.target = target;

    View view;
    // Indicator images are assigned but get no click listener; taps are caught by the surrounding
    // row layouts instead.
    target.dialogAutoPlayCbWifi = Utils.findRequiredViewAsType(source, R.id.dialog_auto_play_cb_wifi, "field 'dialogAutoPlayCbWifi'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method bound to that id.
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_ll_wifi, "field 'dialogAutoPlayLlWifi' and method 'onViewClicked'");
    target.dialogAutoPlayLlWifi = Utils.castView(view, R.id.dialog_auto_play_ll_wifi, "field 'dialogAutoPlayLlWifi'", LinearLayout.class);
    wifiRowView = view;
    // Each debouncing listener ignores taps that arrive in quick succession, so a double tap on a
    // row runs updateSelection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogAutoPlayCbAlways = Utils.findRequiredViewAsType(source, R.id.dialog_auto_play_cb_always, "field 'dialogAutoPlayCbAlways'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_ll_always, "field 'dialogAutoPlayLlAlways' and method 'onViewClicked'");
    target.dialogAutoPlayLlAlways = Utils.castView(view, R.id.dialog_auto_play_ll_always, "field 'dialogAutoPlayLlAlways'", LinearLayout.class);
    alwaysRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogAutoPlayCbNever = Utils.findRequiredViewAsType(source, R.id.dialog_auto_play_cb_never, "field 'dialogAutoPlayCbNever'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_ll_never, "field 'dialogAutoPlayLlNever' and method 'onViewClicked'");
    target.dialogAutoPlayLlNever = Utils.castView(view, R.id.dialog_auto_play_ll_never, "field 'dialogAutoPlayLlNever'", LinearLayout.class);
    neverRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel and confirm buttons go through the same onViewClicked entry as the rows; the
    // switch on the view id in AutoPlayDialog picks the branch.
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_tv_cancel, "field 'dialogAutoPlayTvCancel' and method 'onViewClicked'");
    target.dialogAutoPlayTvCancel = Utils.castView(view, R.id.dialog_auto_play_tv_cancel, "field 'dialogAutoPlayTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_tv_sure, "field 'dialogAutoPlayTvSure' and method 'onViewClicked'");
    target.dialogAutoPlayTvSure = Utils.castView(view, R.id.dialog_auto_play_tv_sure, "field 'dialogAutoPlayTvSure'", TextView.class);
    sureView = view;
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
    AutoPlayDialog target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the layout views.
    target.dialogAutoPlayCbWifi = null;
    target.dialogAutoPlayLlWifi = null;
    target.dialogAutoPlayCbAlways = null;
    target.dialogAutoPlayLlAlways = null;
    target.dialogAutoPlayCbNever = null;
    target.dialogAutoPlayLlNever = null;
    target.dialogAutoPlayTvCancel = null;
    target.dialogAutoPlayTvSure = null;

    // Removing each listener stops later taps from reaching the dialog after unbinding.
    wifiRowView.setOnClickListener(null);
    wifiRowView = null;
    alwaysRowView.setOnClickListener(null);
    alwaysRowView = null;
    neverRowView.setOnClickListener(null);
    neverRowView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
