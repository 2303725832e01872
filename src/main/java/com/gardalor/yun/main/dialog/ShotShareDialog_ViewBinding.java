/*
 * Connects a ShotShareDialog to the views of its inflated layout, and later disconnects it. The
 * close icon and the four action rows are found, cast, stored in the target and given listeners
 * that forward to onViewClicked, which then switches on the view id. The preview image is only
 * assigned. unbind nulls all six fields, removes the five listeners and throws if called a second
 * time.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class ShotShareDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means unbind has already run.
   */
  private ShotShareDialog target;

  /**
   * The five clickable views are kept only so unbind can detach their listeners.
   */
  private View closeView;

  private View wechatView;

  private View wechatCircleView;

  private View qqView;

  private View saveView;

  @UiThread
  public ShotShareDialog_ViewBinding(ShotShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_shot_iv_close, "field 'dialogShotIvClose' and method 'onViewClicked'");
    target.dialogShotIvClose = Utils.castView(view, R.id.dialog_shot_iv_close, "field 'dialogShotIvClose'", ImageView.class);
    closeView = view;
    // All five listeners call the same onViewClicked, so a new clickable row also needs a case in
    // its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The preview gets no listener, because it only displays the bitmap loaded by the dialog.
    target.dialogShotIvPic = Utils.findRequiredViewAsType(source, R.id.dialog_shot_iv_pic, "field 'dialogShotIvPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_shot_ll_wechat, "field 'dialogShotLlWechat' and method 'onViewClicked'");
    target.dialogShotLlWechat = Utils.castView(view, R.id.dialog_shot_ll_wechat, "field 'dialogShotLlWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_shot_ll_wechat_circle, "field 'dialogShotLlWechatCircle' and method 'onViewClicked'");
    target.dialogShotLlWechatCircle = Utils.castView(view, R.id.dialog_shot_ll_wechat_circle, "field 'dialogShotLlWechatCircle'", LinearLayout.class);
    wechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_shot_ll_qq, "field 'dialogShotLlQq' and method 'onViewClicked'");
    target.dialogShotLlQq = Utils.castView(view, R.id.dialog_shot_ll_qq, "field 'dialogShotLlQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_shot_ll_save, "field 'dialogShotLlSave' and method 'onViewClicked'");
    target.dialogShotLlSave = Utils.castView(view, R.id.dialog_shot_ll_save, "field 'dialogShotLlSave'", LinearLayout.class);
    saveView = view;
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
    ShotShareDialog target = this.target;
    // A second unbind throws here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields set in the constructor are cleared, including the listener-free preview
    // image.
    target.dialogShotIvClose = null;
    target.dialogShotIvPic = null;
    target.dialogShotLlWechat = null;
    target.dialogShotLlWechatCircle = null;
    target.dialogShotLlQq = null;
    target.dialogShotLlSave = null;

    // Removing the listeners keeps a late tap from reaching onViewClicked after the fields are
    // null.
    closeView.setOnClickListener(null);
    closeView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
