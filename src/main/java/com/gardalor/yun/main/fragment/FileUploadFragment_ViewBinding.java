/*
 * Binds the views of FileUploadFragment by id and wires its two clickable labels. The constructor
 * looks up each required view in the inflated layout, casts it and assigns it to the matching
 * field. Taps on the choose and delete labels go through DebouncingOnClickListener to
 * onViewClicked. unbind undoes all of this once.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FileUploadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FileUploadFragment target;

  /**
   * The two clickable views are held here so unbind can detach their listeners.
   */
  private View viewTvChose;

  private View viewTvDel;

  @UiThread
  public FileUploadFragment_ViewBinding(final FileUploadFragment target, View source) {
    this.target = target;

    target.fileUploadRv = Utils.findRequiredViewAsType(source, R.id.file_upload_rv, "field 'fileUploadRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.file_upload_tv_chose, "field 'fileUploadTvChose' and method 'onViewClicked'");
    target.fileUploadTvChose = Utils.castView(view, R.id.file_upload_tv_chose, "field 'fileUploadTvChose'", TextView.class);
    viewTvChose = view;
    // Both labels forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_upload_tv_del, "field 'fileUploadTvDel' and method 'onViewClicked'");
    target.fileUploadTvDel = Utils.castView(view, R.id.file_upload_tv_del, "field 'fileUploadTvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileUploadLlDel = Utils.findRequiredViewAsType(source, R.id.file_upload_ll_del, "field 'fileUploadLlDel'", LinearLayout.class);
    target.fileUploadSrl = Utils.findRequiredViewAsType(source, R.id.file_upload_srl, "field 'fileUploadSrl'", SmartRefreshLayout.class);
    target.fileUploadRelNone = Utils.findRequiredViewAsType(source, R.id.file_upload_rel_none, "field 'fileUploadRelNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileUploadFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileUploadRv = null;
    target.fileUploadTvChose = null;
    target.fileUploadTvDel = null;
    target.fileUploadLlDel = null;
    target.fileUploadSrl = null;
    target.fileUploadRelNone = null;

    // Listeners are removed from the views themselves, so a tap after unbind no longer reaches the
    // fragment.
    viewTvChose.setOnClickListener(null);
    viewTvChose = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
  }
}
