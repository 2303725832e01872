/*
 * Sets the activity's recycler view and refresh layout fields from its views, and unbind sets them
 * back to null; no click handlers are bound.
 */
package com.gardalor.yun.main.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoInfoListActivity_ViewBinding implements Unbinder {
  private VideoInfoListActivity target;

  @UiThread
  public VideoInfoListActivity_ViewBinding(VideoInfoListActivity target) {
    // For an activity, the views are looked up under the window's decor view, so its content view
    // must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoInfoListActivity_ViewBinding(VideoInfoListActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInfoListActivity target = this.target;
    // target is nulled on the first call, so clearing twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSmartRefresh = null;
  }
}
