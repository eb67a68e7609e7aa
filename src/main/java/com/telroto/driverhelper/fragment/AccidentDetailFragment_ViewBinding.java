/*
 * Butter Knife binding for AccidentDetailFragment: the constructor finds each of the twelve views
 * under the root and assigns them to the fragment's fields, and unbind undoes that once.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.view.EmptyLayout;

public class AccidentDetailFragment_ViewBinding implements Unbinder {
  private AccidentDetailFragment target;

  /**
   * Must run on the UI thread; source is the fragment's root view, and every id below must exist
   * in it with the declared class.
   */
  @UiThread
  public AccidentDetailFragment_ViewBinding(AccidentDetailFragment target, View source) {
    this.target = target;

    // The quoted string only feeds the error message thrown when the id is missing or its view has
    // another class.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tvResponse, "field 'tvResponse'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvCaseStatus = Utils.findRequiredViewAsType(source, R.id.tvCaseStatus, "field 'tvCaseStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvShouldPay = Utils.findRequiredViewAsType(source, R.id.tvShouldPay, "field 'tvShouldPay'", TextView.class);
    target.tvHasPay = Utils.findRequiredViewAsType(source, R.id.tvHasPay, "field 'tvHasPay'", TextView.class);
    target.tvProgressRemark = Utils.findRequiredViewAsType(source, R.id.tvProgressRemark, "field 'tvProgressRemark'", TextView.class);
    target.mRecyclerItem = Utils.findRequiredViewAsType(source, R.id.mRecyclerItem, "field 'mRecyclerItem'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.mErrorLayout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentDetailFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws IllegalStateException
    // instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the old view tree be collected while the fragment object lives on;
    // these fields must not be used after this.
    target.tvType = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvResponse = null;
    target.tvDetail = null;
    target.tvCaseStatus = null;
    target.tvStatus = null;
    target.tvShouldPay = null;
    target.tvHasPay = null;
    target.tvProgressRemark = null;
    target.mRecyclerItem = null;
    target.mErrorLayout = null;
  }
}
