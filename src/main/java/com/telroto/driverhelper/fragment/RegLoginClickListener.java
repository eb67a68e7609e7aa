/*
 * Debounced handler for the registration screen's login view; RegFragment.onViewClicked takes no
 * view, so it does not tell apart which view was clicked.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegLoginClickListener extends DebouncingOnClickListener {

    final RegFragment_ViewBinding binding;
    final RegFragment fragment;

    RegLoginClickListener(RegFragment_ViewBinding binding, RegFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked();
    }
}
