/*
 * Connects a SendFlowersDialog to the views of its inflated layout, and later disconnects it. Six
 * views receive clicks: the close icon, the four package slots and the send button. Each is found,
 * cast, stored in the target and given a listener that forwards to the target's onViewClicked. The
 * target then switches on the view id. The flower images, their labels and the two top text views
 * are display-only and are just found and assigned. unbind nulls every field it set, detaches all
 * six listeners and throws if called twice.
 */
package com.gardalor.yun.main.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class SendFlowersDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings are already
   * gone.
   */
  private SendFlowersDialog target;

  /**
   * closeView, the slot views and sendButtonView are kept only so unbind can remove their
   * listeners.
   */
  private View closeView;

  private View send1View;

  private View send2View;

  private View send3View;

  private View send4View;

  private View sendButtonView;

  @UiThread
  public SendFlowersDialog_ViewBinding(SendFlowersDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in the error. A missing view stops binding at once, not later on first use.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Every clickable view here forwards to the same onViewClicked, so adding a new clickable view
    // also needs a matching case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send1, "field 'llSend1' and method 'onViewClicked'");
    target.llSend1 = Utils.castView(view, R.id.ll_send1, "field 'llSend1'", LinearLayout.class);
    send1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send2, "field 'llSend2' and method 'onViewClicked'");
    target.llSend2 = Utils.castView(view, R.id.ll_send2, "field 'llSend2'", LinearLayout.class);
    send2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send3, "field 'llSend3' and method 'onViewClicked'");
    target.llSend3 = Utils.castView(view, R.id.ll_send3, "field 'llSend3'", LinearLayout.class);
    send3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send4, "field 'llSend4' and method 'onViewClicked'");
    target.llSend4 = Utils.castView(view, R.id.ll_send4, "field 'llSend4'", LinearLayout.class);
    send4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step. It throws if the id is missing or the
    // view's class differs from the one given.
    target.ivFlower1 = Utils.findRequiredViewAsType(source, R.id.iv_flower1, "field 'ivFlower1'", ImageView.class);
    target.tvFlower1 = Utils.findRequiredViewAsType(source, R.id.tv_flower1, "field 'tvFlower1'", TextView.class);
    target.ivFlower2 = Utils.findRequiredViewAsType(source, R.id.iv_flower2, "field 'ivFlower2'", ImageView.class);
    target.tvFlower2 = Utils.findRequiredViewAsType(source, R.id.tv_flower2, "field 'tvFlower2'", TextView.class);
    target.ivFlower3 = Utils.findRequiredViewAsType(source, R.id.iv_flower3, "field 'ivFlower3'", ImageView.class);
    target.tvFlower3 = Utils.findRequiredViewAsType(source, R.id.tv_flower3, "field 'tvFlower3'", TextView.class);
    target.ivFlower4 = Utils.findRequiredViewAsType(source, R.id.iv_flower4, "field 'ivFlower4'", ImageView.class);
    target.tvFlower4 = Utils.findRequiredViewAsType(source, R.id.tv_flower4, "field 'tvFlower4'", TextView.class);
    target.tvTopCoin = Utils.findRequiredViewAsType(source, R.id.tv_top_coin, "field 'tvTopCoin'", TextView.class);
    target.tvTopFlower = Utils.findRequiredViewAsType(source, R.id.tv_top_flower, "field 'tvTopFlower'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFlowersDialog target = this.target;
    // Clearing target before anything else means a repeated unbind throws, so the fields and
    // listeners are never touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the dialog keeps no references to
    // the layout's views.
    target.ivClose = null;
    target.llSend1 = null;
    target.llSend2 = null;
    target.llSend3 = null;
    target.llSend4 = null;
    target.btnSend = null;
    target.ivFlower1 = null;
    target.tvFlower1 = null;
    target.ivFlower2 = null;
    target.tvFlower2 = null;
    target.ivFlower3 = null;
    target.tvFlower3 = null;
    target.ivFlower4 = null;
    target.tvFlower4 = null;
    target.tvTopCoin = null;
    target.tvTopFlower = null;

    // Each of the six stored views loses its listener, so a tap arriving after unbind cannot reach
    // onViewClicked with null fields.
    closeView.setOnClickListener(null);
    closeView = null;
    send1View.setOnClickListener(null);
    send1View = null;
    send2View.setOnClickListener(null);
    send2View = null;
    send3View.setOnClickListener(null);
    send3View = null;
    send4View.setOnClickListener(null);
    send4View = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
