/*
 * Attaches a LoginActivity to its layout. The constructor finds each view by id under a source
 * view, fills the activity's view fields, and sends taps on six views to the single onViewClicked.
 * unbind reverses this once, nulling the fields and removing the listeners; calling it again
 * throws.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as a sign of a repeat call.
   */
  private LoginActivity target;

  /**
   * The six clickable views are kept so unbind can detach their listeners. The two protocol links
   * have no activity field, so these are the only references to them.
   */
  private View ivCloseView;
  private View tvVerifyView;
  private View tvLoginView;
  private View ivAgreeView;
  private View tvProtocol1View;
  private View tvProtocol2View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The found view is kept untyped, cast into mIvClose, then given the listener. The quoted text
    // names the field and method in the error thrown if the id is absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // A second tap that arrives before the first has been handled is ignored, so a double tap on
    // tv_verify or tv_login reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mTvVerifyTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_tip, "field 'mTvVerifyTip'", TextView.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'mTvVerify' and method 'onViewClicked'");
    target.mTvVerify = Utils.castView(view, R.id.tv_verify, "field 'mTvVerify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_protocol1 and tv_protocol2 are bound only for clicks. The activity tells them apart
    // solely by the view id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "method 'onViewClicked'");
    tvProtocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    tvProtocol2View = view;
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
    LoginActivity target = this.target;
    // Checked before anything is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvMobile = null;
    target.mEtMobile = null;
    target.mTvVerifyTip = null;
    target.mEtVerify = null;
    target.mTvVerify = null;
    target.mTvLogin = null;
    target.mIvAgree = null;

    // Each listener captures the activity, so clearing it leaves no view holding a reference to
    // it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvProtocol1View.setOnClickListener(null);
    tvProtocol1View = null;
    tvProtocol2View.setOnClickListener(null);
    tvProtocol2View = null;
  }
}
