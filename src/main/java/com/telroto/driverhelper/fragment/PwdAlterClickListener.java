/*
 * Passes debounced clicks to PwdAlterFragment.onViewClicked, which takes no view, so every view
 * using this listener triggers the same submit.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdAlterClickListener extends DebouncingOnClickListener {
  final PwdAlterFragment_ViewBinding binding;
  final PwdAlterFragment fragment;

  PwdAlterClickListener(PwdAlterFragment_ViewBinding binding, PwdAlterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
