/*
 * Binds the name field and the two buttons of ChangeNicknameDialog to its fields and forwards
 * cancel and confirm taps to its onViewClicked; unbind reverses this once. ChangeNicknameDialog
 * reaches it through ButterKnife.bind in its constructor.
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

public class ChangeNicknameDialog_ViewBinding implements Unbinder {
  private ChangeNicknameDialog target;

  /**
   * The click views are held here so unbind can remove their listeners after nulling the target's
   * fields.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public ChangeNicknameDialog_ViewBinding(final ChangeNicknameDialog target, View source) {
    this.target = target;

    View view;
    // The EditText gets no listener; only the two TextViews are clickable through this binding.
    target.dialogChangeNicknameEtName = Utils.findRequiredViewAsType(source, R.id.dialog_change_nickname_et_name, "field 'dialogChangeNicknameEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_change_nickname_cancel, "field 'dialogChangeNicknameCancel' and method 'onViewClicked'");
    target.dialogChangeNicknameCancel = Utils.castView(view, R.id.dialog_change_nickname_cancel, "field 'dialogChangeNicknameCancel'", TextView.class);
    cancelView = view;
    // Debouncing drops a second tap that arrives before the main-thread re-enable, so a double tap
    // on confirm reports the name once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_change_nickname_sure, "field 'dialogChangeNicknameSure' and method 'onViewClicked'");
    target.dialogChangeNicknameSure = Utils.castView(view, R.id.dialog_change_nickname_sure, "field 'dialogChangeNicknameSure'", TextView.class);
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
    ChangeNicknameDialog target = this.target;
    // Throws on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogChangeNicknameEtName = null;
    target.dialogChangeNicknameCancel = null;
    target.dialogChangeNicknameSure = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
