/*
 * Binds a ChangePhoneDialog target to views found under a source view. Three EditText fields are
 * looked up and assigned. Three TextViews each get a field and a debounced click listener that
 * forwards to the target's onViewClicked, which tells them apart by the clicked view. The three
 * clickable views are also kept here so unbind() can detach their listeners. unbind() nulls every
 * bound field and may run only once, throwing IllegalStateException on a second call.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class ChangePhoneDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private ChangePhoneDialog target;

  /**
   * getVerifyView, cancelView and sureView are kept only so unbind() can remove the listeners from
   * the same view objects.
   */
  private View getVerifyView;

  private View cancelView;

  private View sureView;

  @UiThread
  public ChangePhoneDialog_ViewBinding(final ChangePhoneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has another type, so a layout missing any of these ids cannot bind.
    target.dialogChangePhoneEtOldPhone = Utils.findRequiredViewAsType(source, R.id.dialog_change_phone_et_old_phone, "field 'dialogChangePhoneEtOldPhone'", EditText.class);
    target.dialogChangePhoneEtNewPhone = Utils.findRequiredViewAsType(source, R.id.dialog_change_phone_et_new_phone, "field 'dialogChangePhoneEtNewPhone'", EditText.class);
    target.dialogChangePhoneEtVerify = Utils.findRequiredViewAsType(source, R.id.dialog_change_phone_et_verify, "field 'dialogChangePhoneEtVerify'", EditText.class);
    // Each clickable view is looked up once, then cast into its field and given its listener; the
    // description names both the field and the method so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.dialog_change_phone_tv_get_verify, "field 'dialogChangePhoneTvGetVerify' and method 'onViewClicked'");
    target.dialogChangePhoneTvGetVerify = Utils.castView(view, R.id.dialog_change_phone_tv_get_verify, "field 'dialogChangePhoneTvGetVerify'", TextView.class);
    getVerifyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_change_phone_tv_cancel, "field 'dialogChangePhoneTvCancel' and method 'onViewClicked'");
    target.dialogChangePhoneTvCancel = Utils.castView(view, R.id.dialog_change_phone_tv_cancel, "field 'dialogChangePhoneTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_change_phone_tv_sure, "field 'dialogChangePhoneTvSure' and method 'onViewClicked'");
    target.dialogChangePhoneTvSure = Utils.castView(view, R.id.dialog_change_phone_tv_sure, "field 'dialogChangePhoneTvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneDialog target = this.target;
    // Copying to a local and checking for null makes a second unbind() fail fast instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogChangePhoneEtOldPhone = null;
    target.dialogChangePhoneEtNewPhone = null;
    target.dialogChangePhoneEtVerify = null;
    target.dialogChangePhoneTvGetVerify = null;
    target.dialogChangePhoneTvCancel = null;
    target.dialogChangePhoneTvSure = null;

    // Removing the listeners before dropping the views stops the views from holding the anonymous
    // listeners, which capture the target.
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
