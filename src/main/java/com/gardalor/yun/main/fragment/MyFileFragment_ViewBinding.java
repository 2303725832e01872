/*
 * Binds MyFileFragment's header, tab bar and pager by id, and routes clicks on the back button and
 * both edit buttons to its onViewClicked, which dispatches by view id.
 */
package com.gardalor.yun.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyFileFragment_ViewBinding implements Unbinder {
  private MyFileFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View myFileIvBackView;

  private View myFileTvEditWView;

  private View myFileTvEditView;

  /**
   * Runs when onCreateView calls ButterKnife.bind; a missing id or a view of the wrong class
   * throws here, with the quoted field name in the message.
   */
  @UiThread
  public MyFileFragment_ViewBinding(final MyFileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_file_iv_back, "field 'myFileIvBack' and method 'onViewClicked'");
    target.myFileIvBack = Utils.castView(view, R.id.my_file_iv_back, "field 'myFileIvBack'", ImageView.class);
    myFileIvBackView = view;
    // The debounce drops rapid repeat taps, so a double tap on an edit button toggles selection
    // mode once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myFileTvTitle = Utils.findRequiredViewAsType(source, R.id.my_file_tv_title, "field 'myFileTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_file_tv_edit, "field 'myFileTvEdit' and method 'onViewClicked'");
    target.myFileTvEdit = Utils.castView(view, R.id.my_file_tv_edit, "field 'myFileTvEdit'", TextView.class);
    myFileTvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myFileCtl = Utils.findRequiredViewAsType(source, R.id.my_file_ctl, "field 'myFileCtl'", CommonTabLayout.class);
    target.myFileVp = Utils.findRequiredViewAsType(source, R.id.my_file_vp, "field 'myFileVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.my_file_tv_edit_w, "field 'myFileTvEditW' and method 'onViewClicked'");
    target.myFileTvEditW = Utils.castView(view, R.id.my_file_tv_edit_w, "field 'myFileTvEditW'", TextView.class);
    myFileTvEditWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws; otherwise all six fragment fields are nulled, then each listener is
   * removed through the binder's own references.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFileIvBack = null;
    target.myFileTvTitle = null;
    target.myFileTvEdit = null;
    target.myFileCtl = null;
    target.myFileVp = null;
    target.myFileTvEditW = null;

    myFileIvBackView.setOnClickListener(null);
    myFileIvBackView = null;
    myFileTvEditView.setOnClickListener(null);
    myFileTvEditView = null;
    myFileTvEditWView.setOnClickListener(null);
    myFileTvEditWView = null;
  }
}
