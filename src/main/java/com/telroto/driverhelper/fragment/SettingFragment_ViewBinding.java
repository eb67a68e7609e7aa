/*
 * Connects SettingFragment to its view. The constructor assigns tvCache and tvVersion and gives
 * each of five clickable views a debounced listener that passes the clicked view to the single
 * onViewClicked, which branches on its id. Each clickable view is kept in its own field so unbind
 * can remove its listener; unbind also nulls the two text fields and clears target, throwing if
 * already cleared.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * There is one field per clickable view; each is set only in the constructor and read only in
   * unbind.
   */
  private View viewAlter;

  private View viewWithhold;

  private View viewCache;

  private View viewSignOut;

  private View viewAbout;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // findRequiredView throws when an id is missing, so all five clickable ids and both TextViews
    // must exist in source.
    view = Utils.findRequiredView(source, R.id.lAlter, "method 'onViewClicked'");
    viewAlter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked switches on to pick the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lWithhold, "method 'onViewClicked'");
    viewWithhold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lCache, "method 'onViewClicked'");
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'onViewClicked'");
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lAbout, "method 'onViewClicked'");
    viewAbout = view;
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
    // Copying target first lets the text fields be cleared after this.target is nulled; a second
    // call finds null and throws.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tvVersion = null;

    viewAlter.setOnClickListener(null);
    viewAlter = null;
    viewWithhold.setOnClickListener(null);
    viewWithhold = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
