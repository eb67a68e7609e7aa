/*
 * Binding for ViewCar. The constructor looks up each field's view in source by id, failing if any
 * is missing or of the wrong type, and wires lExpand to onViewClicked through a debouncing
 * listener. unbind clears every field and that listener, and it may run only once per binding.
 */
package com.telroto.driverhelper.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class ViewCar_ViewBinding implements Unbinder {
  private ViewCar target;

  private View sourceView;

  @UiThread
  public ViewCar_ViewBinding(ViewCar target) {
    // Uses the ViewCar itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public ViewCar_ViewBinding(final ViewCar target, View source) {
    this.target = target;

    View view;
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    // The description names both the field and the method, so a missing view's error message
    // points at both.
    view = Utils.findRequiredView(source, R.id.lExpand, "field 'lExpand' and method 'onViewClicked'");
    target.lExpand = Utils.castView(view, R.id.lExpand, "field 'lExpand'", LinearLayout.class);
    // Kept so unbind can remove the click listener later.
    sourceView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one, so a double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tvVin, "field 'tvVin'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.lItem = Utils.findRequiredViewAsType(source, R.id.lItem, "field 'lItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCar target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExpand = null;
    target.lExpand = null;
    target.tvBrand = null;
    target.tvColor = null;
    target.tvVin = null;
    target.tvCarNum = null;
    target.ivCar = null;
    target.lItem = null;

    // Removing the listener stops the view holding the anonymous listener, which captures target.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
