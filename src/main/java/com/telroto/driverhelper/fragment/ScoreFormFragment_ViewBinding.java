/*
 * Binds ScoreFormFragment's btnNext to onViewClicked through a debounced listener and keeps the
 * button so unbind can detach it. unbind must follow construction and may run only once.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

/**
 * Only the btnNext click is bound, since ScoreFormFragment declares no bound fields.
 */
public class ScoreFormFragment_ViewBinding implements Unbinder {
  private ScoreFormFragment target;

  private View nextView;

  @UiThread
  public ScoreFormFragment_ViewBinding(final ScoreFormFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btnNext is absent from source, so a layout mismatch fails here
    // and not on the first click.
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
    // Because the first call clears target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
