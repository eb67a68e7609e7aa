/*
 * Passes debounced clicks from the view it is attached to (lPurse, per MineFragment_ViewBinding)
 * on to MineFragment.onViewClicked, which opens the purse screen.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MinePurseClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MinePurseClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
