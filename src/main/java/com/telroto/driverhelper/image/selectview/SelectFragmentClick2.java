package com.telroto.driverhelper.image.selectview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Drops clicks that arrive too soon after another, then passes the clicked view to
 * SelectFragment.onClick.
 */
class SelectFragmentClick2 extends DebouncingOnClickListener {

    final SelectFragment_ViewBinding selectFragment_ViewBinding;
    final SelectFragment fragment;

    SelectFragmentClick2(SelectFragment_ViewBinding selectFragment_ViewBinding, SelectFragment fragment) {
        this.selectFragment_ViewBinding = selectFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }

}
