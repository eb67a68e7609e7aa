/*
 * Binds ViewSub's tvTitle, tvMethod, tvDetail and layout to the views with those ids and clears
 * all four on unbind. The one-argument constructor searches the target itself; the two-argument
 * one searches the given source view.
 */
package com.telroto.driverhelper.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class ViewSub_ViewBinding implements Unbinder {
  private ViewSub target;

  @UiThread
  public ViewSub_ViewBinding(ViewSub target) {
    this(target, target);
  }

  @UiThread
  public ViewSub_ViewBinding(ViewSub target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // Each lookup fails if its id is missing or the view has another type, so the source must hold
    // all four.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewSub target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMethod = null;
    target.tvDetail = null;
    target.layout = null;
  }
}
