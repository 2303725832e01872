/*
 * Connects FileDownloadFragment to its layout: the constructor looks up each required view by id,
 * stores it into the fragment's package-private fields, and routes clicks on the two text labels
 * to onViewClicked through debouncing listeners. unbind reverses this, clearing the fields and
 * detaching both listeners.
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

public class FileDownloadFragment_ViewBinding implements Unbinder {
  private FileDownloadFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View choseView;

  private View delView;

  /**
   * Each lookup is required, so a layout lacking any of these ids makes construction fail.
   */
  @UiThread
  public FileDownloadFragment_ViewBinding(final FileDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.fileDownloadRv = Utils.findRequiredViewAsType(source, R.id.file_download_rv, "field 'fileDownloadRv'", RecyclerView.class);
    target.fileDownloadRelNone = Utils.findRequiredViewAsType(source, R.id.file_download_rel_none, "field 'fileDownloadRelNone'", LinearLayout.class);
    target.fileDownloadSrl = Utils.findRequiredViewAsType(source, R.id.file_download_srl, "field 'fileDownloadSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.file_download_tv_chose, "field 'fileDownloadTvChose' and method 'onViewClicked'");
    target.fileDownloadTvChose = Utils.castView(view, R.id.file_download_tv_chose, "field 'fileDownloadTvChose'", TextView.class);
    choseView = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_download_tv_del, "field 'fileDownloadTvDel' and method 'onViewClicked'");
    target.fileDownloadTvDel = Utils.castView(view, R.id.file_download_tv_del, "field 'fileDownloadTvDel'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fileDownloadLlDel = Utils.findRequiredViewAsType(source, R.id.file_download_ll_del, "field 'fileDownloadLlDel'", LinearLayout.class);
  }

  /**
   * Can run only once; a second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FileDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileDownloadRv = null;
    target.fileDownloadRelNone = null;
    target.fileDownloadSrl = null;
    target.fileDownloadTvChose = null;
    target.fileDownloadTvDel = null;
    target.fileDownloadLlDel = null;

    choseView.setOnClickListener(null);
    choseView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
