/*
 * Connects CircleFragment to its layout: the constructor finds the tab strip and the ViewPager by
 * id and assigns them to the fragment's fields, and unbind sets them back to null. Calling unbind
 * a second time throws IllegalStateException, because the first call clears the target.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.gardalor.yun.main.view.CusSlidingTabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    target.circleTab = Utils.findRequiredViewAsType(source, R.id.circle_tab, "field 'circleTab'", CusSlidingTabLayout.class);
    target.circleVp = Utils.findRequiredViewAsType(source, R.id.circle_vp, "field 'circleVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleTab = null;
    target.circleVp = null;
  }
}
