/*
 * Routes clicks on the index fragment's pay view to IndexFragment.onViewClicked.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexPayClickListener extends DebouncingOnClickListener {
  final IndexFragment_ViewBinding binding;

  final IndexFragment fragment;

  IndexPayClickListener(IndexFragment_ViewBinding binding, IndexFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Reached only through DebouncingOnClickListener, which drops repeat taps until the main thread
   * re-enables clicks.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
