/*
 * Binds EighteenActivity's two images to its fields and sends taps on either one to onViewClicked,
 * passing the tapped view.
 */
package com.gardalor.yun.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class EighteenActivity_ViewBinding implements Unbinder {
  private EighteenActivity target;

  /**
   * Both image references are kept so that unbind can detach their click listeners.
   */
  private View ivEighteenView;

  private View ivNoEighteenView;

  @UiThread
  public EighteenActivity_ViewBinding(EighteenActivity target) {
    // Uses the decor view as the root, so the images are searched for across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EighteenActivity_ViewBinding(final EighteenActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming both the field and the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_eighteen, "field 'mIvEighteen' and method 'onViewClicked'");
    target.mIvEighteen = Utils.castView(view, R.id.iv_eighteen, "field 'mIvEighteen'", ImageView.class);
    ivEighteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through, so the switch on its id in onViewClicked can tell the
        // two images apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_eighteen, "field 'mIvNoEighteen' and method 'onViewClicked'");
    target.mIvNoEighteen = Utils.castView(view, R.id.iv_no_eighteen, "field 'mIvNoEighteen'", ImageView.class);
    ivNoEighteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debounced like the first image, so repeated taps cannot both store the flag and finish
      // twice.
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EighteenActivity target = this.target;
    // Rejects a second unbind, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEighteen = null;
    target.mIvNoEighteen = null;

    // Removes both listeners, so a tap after unbind cannot reach the cleared activity fields.
    ivEighteenView.setOnClickListener(null);
    ivEighteenView = null;
    ivNoEighteenView.setOnClickListener(null);
    ivNoEighteenView = null;
  }
}
