/*
 * Attaches an UploadFragment's views to its fields and click handler, and later detaches them. The
 * constructor finds each required view by id in the source hierarchy and assigns it to the
 * target's field with a type check. It also sets debounced click listeners on the up view and the
 * back view, and both forward to the fragment's onViewClicked. unbind must run once, after
 * binding: it nulls every field it set and removes both listeners.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.gardalor.yun.main.view.DragView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UploadFragment_ViewBinding implements Unbinder {
  private UploadFragment target;

  /**
   * Held here apart from the target's field so that unbind can still reach the view after it has
   * nulled target.uploadIvUp.
   */
  private View uploadIvUp;

  private View ivBackView;

  @UiThread
  public UploadFragment_ViewBinding(final UploadFragment target, View source) {
    this.target = target;

    View view;
    target.uploadRv = Utils.findRequiredViewAsType(source, R.id.upload_rv, "field 'uploadRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.upload_iv_up, "field 'uploadIvUp' and method 'onViewClicked'");
    target.uploadIvUp = Utils.castView(view, R.id.upload_iv_up, "field 'uploadIvUp'", DragView.class);
    uploadIvUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.uploadIvBg = Utils.findRequiredViewAsType(source, R.id.upload_iv_bg, "field 'uploadIvBg'", ImageView.class);
    target.uploadSrl = Utils.findRequiredViewAsType(source, R.id.upload_srl, "field 'uploadSrl'", SmartRefreshLayout.class);
    target.uploadRelNone = Utils.findRequiredViewAsType(source, R.id.upload_rel_none, "field 'uploadRelNone'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is looked up only for its click, so no target field receives it, and
    // ivBackView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    UploadFragment target = this.target;
    // target also marks whether binding is live: the first unbind nulls it below, so a second call
    // throws instead of touching freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadRv = null;
    target.uploadIvUp = null;
    target.uploadIvBg = null;
    target.uploadSrl = null;
    target.uploadRelNone = null;
    target.tvTitle = null;

    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // it reachable.
    uploadIvUp.setOnClickListener(null);
    uploadIvUp = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
