/*
 * Forwards each debounced click on a settings view to MineFragment.onViewClicked, passing the
 * clicked view so the fragment decides what to do.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineSettingClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    super();
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // DebouncingOnClickListener calls doClick only for clicks it does not suppress, so rapid
    // repeated taps reach the fragment once.
    fragment.onViewClicked(view);
  }
}
