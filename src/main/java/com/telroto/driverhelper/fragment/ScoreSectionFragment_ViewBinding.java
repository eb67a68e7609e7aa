/*
 * Binds ScoreSectionFragment's layout container and its btnNext click, and undoes both in unbind.
 * The constructor sets target.layout and a debounced listener that calls onViewClicked; unbind
 * clears target, nulls layout and removes the listener, and it throws if called twice.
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

public class ScoreSectionFragment_ViewBinding implements Unbinder {
  private ScoreSectionFragment target;

  private View nextView;

  @UiThread
  public ScoreSectionFragment_ViewBinding(final ScoreSectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.layout is absent or is not a LinearLayout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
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
    ScoreSectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
