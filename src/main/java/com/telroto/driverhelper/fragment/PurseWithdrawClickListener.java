/*
 * Sends debounced clicks on the withdraw entry to PurseFragment.onViewClicked, with the view, so
 * the wallet's shared handler can choose the action.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurseWithdrawClickListener extends DebouncingOnClickListener {
  final PurseFragment_ViewBinding binding;
  final PurseFragment purse;

  PurseWithdrawClickListener(PurseFragment_ViewBinding binding, PurseFragment purse) {
    this.binding = binding;
    this.purse = purse;
  }

  @Override
  public void doClick(View view) {
    purse.onViewClicked(view);
  }
}
