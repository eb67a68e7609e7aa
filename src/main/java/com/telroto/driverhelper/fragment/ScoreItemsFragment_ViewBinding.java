/*
 * Connects ScoreItemsFragment to its inflated view: the constructor writes the five LinearLayout
 * fields into the fragment and puts a debounced listener on btnNext that calls onViewClicked.
 * unbind undoes both by nulling those fields and removing the listener, and it may run only once
 * after construction.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

/**
 * Binds ScoreItemsFragment's five section containers and its Next button. All five layout ids must
 * exist in the inflated layout, since findRequiredViewAsType throws otherwise.
 */
public class ScoreItemsFragment_ViewBinding implements Unbinder {
  private ScoreItemsFragment target;

  private View nextView;

  @UiThread
  public ScoreItemsFragment_ViewBinding(final ScoreItemsFragment target, View source) {
    this.target = target;

    View view;
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    // nextView holds the btnNext view so unbind can detach its listener.
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the fragment's fields can still
    // be reset afterwards; a second call finds null and throws.
    ScoreItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;

    // Removing the listener drops the button's hold on the anonymous class, which refers to the
    // fragment.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
