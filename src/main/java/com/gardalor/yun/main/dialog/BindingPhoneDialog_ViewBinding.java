/*
 * Binding for BindingPhoneDialog: the constructor fills the five @BindView fields from the
 * inflated layout. It attaches listeners that forward taps on the get-code, cancel and confirm
 * views to onViewClicked, whose switch tells them apart by view id. BindingPhoneDialog creates it
 * through ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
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

public class BindingPhoneDialog_ViewBinding implements Unbinder {
  private BindingPhoneDialog target;

  /**
   * Kept so unbind can detach the listeners after the target's fields are nulled.
   */
  private View getVerifyView;

  private View cancelView;

  private View sureView;

  @UiThread
  public BindingPhoneDialog_ViewBinding(final BindingPhoneDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here, at bind time, with the quoted field name
    // in the message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.dialog_bind_phone_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.dialog_bind_phone_et_verify, "field 'mEtVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_get_verify, "field 'mTvGetVerify' and method 'onViewClicked'");
    target.mTvGetVerify = Utils.castView(view, R.id.dialog_bind_phone_tv_get_verify, "field 'mTvGetVerify'", TextView.class);
    getVerifyView = view;
    // The debouncing listener ignores a tap that follows another before its main-thread re-enable
    // runs, so a quick double tap on get-code calls sendVerifyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.dialog_bind_phone_tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.dialog_bind_phone_tv_sure, "field 'mTvSure'", TextView.class);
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
    BindingPhoneDialog target = this.target;
    // unbind is one-shot; a second call on the same binding, such as from a repeated
    // onDestroyView, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerify = null;
    target.mTvGetVerify = null;
    target.mTvCancel = null;
    target.mTvSure = null;

    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
