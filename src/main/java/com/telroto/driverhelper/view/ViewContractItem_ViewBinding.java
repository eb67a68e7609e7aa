/*
 * Binds ViewContractItem's tvLeft and tvRight to the TextViews with those ids and clears both on
 * unbind. The one-argument constructor searches the target itself; the two-argument one searches
 * the given source view.
 */
package com.telroto.driverhelper.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class ViewContractItem_ViewBinding implements Unbinder {
  private ViewContractItem target;

  @UiThread
  public ViewContractItem_ViewBinding(ViewContractItem target) {
    this(target, target);
  }

  @UiThread
  public ViewContractItem_ViewBinding(ViewContractItem target, View source) {
    this.target = target;

    // Both lookups fail if the id is missing or the view is not a TextView.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewContractItem target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
  }
}
