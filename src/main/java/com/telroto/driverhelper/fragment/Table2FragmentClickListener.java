package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for Table2Fragment. It calls the no-argument onViewClicked.
 */
class Table2FragmentClickListener extends DebouncingOnClickListener {
    private final Table2Fragment_ViewBinding binding;
    private final Table2Fragment fragment;

    Table2FragmentClickListener(Table2Fragment_ViewBinding binding, Table2Fragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        // The view is dropped because the target method takes none.
        fragment.onViewClicked();
    }
}
