/*
 * Binds ViewItem's tvTitle and etScore to the views with those ids and clears both on unbind. The
 * one-argument constructor searches the target itself; the two-argument one searches the given
 * source view.
 */
package com.telroto.driverhelper.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class ViewItem_ViewBinding implements Unbinder {
  private ViewItem target;

  @UiThread
  public ViewItem_ViewBinding(ViewItem target) {
    this(target, target);
  }

  @UiThread
  public ViewItem_ViewBinding(ViewItem target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Fails if the id is missing or the view is not an EditText.
    target.etScore = Utils.findRequiredViewAsType(source, R.id.etScore, "field 'etScore'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewItem target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etScore = null;
  }
}
