/*
 * Passes a debounced click to PurseFragment.onViewClicked. The handler receives the clicked view,
 * which is how it tells this entry apart from the others it shares with.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurseBindCardClickListener extends DebouncingOnClickListener {
  final PurseFragment_ViewBinding binding;
  final PurseFragment purse;

  PurseBindCardClickListener(PurseFragment_ViewBinding binding, PurseFragment purse) {
    this.binding = binding;
    this.purse = purse;
  }

  @Override
  public void doClick(View view) {
    purse.onViewClicked(view);
  }
}
