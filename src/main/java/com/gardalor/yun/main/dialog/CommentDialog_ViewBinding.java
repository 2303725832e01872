/*
 * Binds the single RecyclerView field of a CommentDialog from its inflated layout and nulls it
 * again on unbind(), which throws IllegalStateException if called a second time.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks pop_rv_comment or that view is not a RecyclerView.
    target.popRvComment = Utils.findRequiredViewAsType(source, R.id.pop_rv_comment, "field 'popRvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popRvComment = null;
  }
}
