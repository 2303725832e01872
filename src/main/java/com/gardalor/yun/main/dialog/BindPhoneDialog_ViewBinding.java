/*
 * Connects the views of an inflated bind-phone layout to five fields of a BindPhoneDialog and
 * routes taps on its three text views to that dialog's onViewClicked. The constructor does all the
 * lookups and listener setup at once, and unbind undoes them and may run only once per binding.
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

public class BindPhoneDialog_ViewBinding implements Unbinder {
  private BindPhoneDialog target;

  /**
   * The three clickable views are kept here as well as in the target's fields, because unbind
   * nulls the target fields before it clears the listeners.
   */
  private View getVerifyView;

  private View cancelView;

  private View sureView;

  @UiThread
  public BindPhoneDialog_ViewBinding(final BindPhoneDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent from source or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.dialogBindPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.dialog_bind_phone_et_phone, "field 'dialogBindPhoneEtPhone'", EditText.class);
    target.dialogBindPhoneEtVerify = Utils.findRequiredViewAsType(source, R.id.dialog_bind_phone_et_verify, "field 'dialogBindPhoneEtVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_get_verify, "field 'dialogBindPhoneTvGetVerify' and method 'onViewClicked'");
    target.dialogBindPhoneTvGetVerify = Utils.castView(view, R.id.dialog_bind_phone_tv_get_verify, "field 'dialogBindPhoneTvGetVerify'", TextView.class);
    getVerifyView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable task posted on the main
    // thread runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_cancel, "field 'dialogBindPhoneTvCancel' and method 'onViewClicked'");
    target.dialogBindPhoneTvCancel = Utils.castView(view, R.id.dialog_bind_phone_tv_cancel, "field 'dialogBindPhoneTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_sure, "field 'dialogBindPhoneTvSure' and method 'onViewClicked'");
    target.dialogBindPhoneTvSure = Utils.castView(view, R.id.dialog_bind_phone_tv_sure, "field 'dialogBindPhoneTvSure'", TextView.class);
    sureView = view;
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
    BindPhoneDialog target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBindPhoneEtPhone = null;
    target.dialogBindPhoneEtVerify = null;
    target.dialogBindPhoneTvGetVerify = null;
    target.dialogBindPhoneTvCancel = null;
    target.dialogBindPhoneTvSure = null;

    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
