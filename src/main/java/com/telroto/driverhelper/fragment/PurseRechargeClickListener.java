package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the recharge entry to the wallet fragment's shared handler.
 */
class PurseRechargeClickListener extends DebouncingOnClickListener {
  final PurseFragment_ViewBinding binding;
  final PurseFragment purse;

  PurseRechargeClickListener(PurseFragment_ViewBinding binding, PurseFragment purse) {
    this.binding = binding;
    this.purse = purse;
  }

  @Override
  public void doClick(View view) {
    // Passes the view so the shared handler can pick the action.
    purse.onViewClicked(view);
  }
}
