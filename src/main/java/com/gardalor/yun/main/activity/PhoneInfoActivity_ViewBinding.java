/*
 * Connects PhoneInfoActivity's ten TextView fields to views in a layout root and routes clicks on
 * tv_a and iv_back to onViewClicked; unbind undoes both. Views that carry a listener are also kept
 * in private fields here so that unbind can detach them.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class PhoneInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, cleared by unbind; a null value means the bindings are already gone.
   */
  private PhoneInfoActivity target;

  private View viewTvA;

  private View viewIvBack;

  @UiThread
  public PhoneInfoActivity_ViewBinding(PhoneInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneInfoActivity_ViewBinding(final PhoneInfoActivity target, View source) {
    this.target = target;

    View view;
    // tv_a is looked up once and then cast, so the same instance serves as mTvA and as a click
    // target. A missing id or a view that is not a TextView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_a, "field 'mTvA' and method 'onViewClicked'");
    target.mTvA = Utils.castView(view, R.id.tv_a, "field 'mTvA'", TextView.class);
    viewTvA = view;
    // Debounced: a second click that arrives while the first is still being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
    target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
    target.mTvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'mTvE'", TextView.class);
    target.mTvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'mTvF'", TextView.class);
    target.mTvG = Utils.findRequiredViewAsType(source, R.id.tv_g, "field 'mTvG'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'mTvH'", TextView.class);
    target.mTvJ = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'mTvJ'", TextView.class);
    // iv_back has no field on the activity, so viewIvBack is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneInfoActivity target = this.target;
    // Throws on a second call, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvA = null;
    target.mTvB = null;
    target.mTvC = null;
    target.mTvD = null;
    target.mTvE = null;
    target.mTvF = null;
    target.mTvG = null;
    target.mTvTitle = null;
    target.mTvH = null;
    target.mTvJ = null;

    // Each listener captures the activity; removing them keeps the views from referencing it after
    // unbind.
    viewTvA.setOnClickListener(null);
    viewTvA = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
