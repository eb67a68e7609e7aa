package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for Table2Fragment1. The click goes to onViewClicked without the view.
 */
class Table2Fragment1ClickListener extends DebouncingOnClickListener {
    private final Table2Fragment1_ViewBinding binding;
    private final Table2Fragment1 fragment;

    Table2Fragment1ClickListener(Table2Fragment1_ViewBinding binding, Table2Fragment1 target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        // The target method takes no arguments, so the clicked view is dropped.
        fragment.onViewClicked();
    }
}
