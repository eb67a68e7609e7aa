/*
 * Binds MineFragment's avatar, name and shadow views, and wires four rows to debounced listeners
 * that call onViewClicked. The row views are kept only for unbind, which detaches their listeners.
 * unbind can run only once, because it nulls target and then a second call throws
 * IllegalStateException.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View purseView;

  private View settingView;

  private View carView;

  private View consultView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // lShadow is a plain View with no type check, since the field is declared as View.
    target.lShadow = Utils.findRequiredView(source, R.id.lShadow, "field 'lShadow'");
    // The four rows have no fields on the fragment; they are looked up only to attach a click
    // listener.
    view = Utils.findRequiredView(source, R.id.lPurse, "method 'onViewClicked'");
    purseView = view;
    view.setOnClickListener(new MinePurseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lSetting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new MineSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lCar, "method 'onViewClicked'");
    carView = view;
    view.setOnClickListener(new MineCarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lConsult, "method 'onViewClicked'");
    consultView = view;
    view.setOnClickListener(new MineConsultClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.lShadow = null;

    // Removing the listeners drops the views' links to the listeners, which hold the fragment.
    purseView.setOnClickListener(null);
    purseView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    carView.setOnClickListener(null);
    carView = null;
    consultView.setOnClickListener(null);
    consultView = null;
  }
}
