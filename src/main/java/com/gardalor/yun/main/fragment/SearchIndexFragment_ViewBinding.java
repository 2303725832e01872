/*
 * Binds SearchIndexFragment's cancel text, frame, input field and back icon, routes both clicks to
 * onViewClicked, and forwards each completed text change in the input to onAfterTextChanged.
 * unbind clears the fields, detaches both click listeners and removes the text watcher.
 */
package com.gardalor.yun.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardalor.yun.R;

public class SearchIndexFragment_ViewBinding implements Unbinder {
  private SearchIndexFragment target;

  private View cancelView;

  private View searchEditView;

  /**
   * The watcher is stored so that unbind can remove this exact instance from the input field.
   */
  private TextWatcher textWatcher;

  private View backView;

  @UiThread
  public SearchIndexFragment_ViewBinding(final SearchIndexFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_index_tv_cancel, "field 'searchIndexTvCancel' and method 'onViewClicked'");
    target.searchIndexTvCancel = Utils.castView(view, R.id.search_index_tv_cancel, "field 'searchIndexTvCancel'", TextView.class);
    cancelView = view;
    // A debounced listener drops rapid repeat taps on cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchIndexFl = Utils.findRequiredViewAsType(source, R.id.search_index_fl, "field 'searchIndexFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_index_et_search, "field 'searchIndexEtSearch' and method 'onAfterTextChanged'");
    target.searchIndexEtSearch = Utils.castView(view, R.id.search_index_et_search, "field 'searchIndexEtSearch'", EditText.class);
    searchEditView = view;
    // Only afterTextChanged does anything; the other two callbacks are left empty.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Runs after every edit, including programmatic text changes, with the field's whole
        // current text.
        target.onAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.search_index_iv_back, "field 'searchIndexIvBack' and method 'onViewClicked'");
    target.searchIndexIvBack = Utils.castView(view, R.id.search_index_iv_back, "field 'searchIndexIvBack'", ImageView.class);
    backView = view;
    // Back icon clicks go to the same onViewClicked as cancel, which tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchIndexFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIndexTvCancel = null;
    target.searchIndexFl = null;
    target.searchIndexEtSearch = null;
    target.searchIndexIvBack = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    ((TextView) searchEditView).removeTextChangedListener(textWatcher);
    // The watcher is removed from the field before the references are dropped, so later edits do
    // not reach the cleared fragment.
    textWatcher = null;
    searchEditView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
