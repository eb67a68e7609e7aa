package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for Table2Fragment1Test. It calls onViewClicked, which takes no view.
 */
class Table2Fragment1TestClickListener extends DebouncingOnClickListener {
    private final Table2Fragment1Test_ViewBinding binding;
    private final Table2Fragment1Test fragment;

    Table2Fragment1TestClickListener(Table2Fragment1Test_ViewBinding binding, Table2Fragment1Test target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        // The view is not passed because the target method has no parameter.
        fragment.onViewClicked();
    }
}
