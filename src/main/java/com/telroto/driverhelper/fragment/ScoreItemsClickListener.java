package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for ScoreItemsFragment. The click goes to onViewClicked without the view.
 */
class ScoreItemsClickListener extends DebouncingOnClickListener {
    private final ScoreItemsFragment_ViewBinding binding;
    private final ScoreItemsFragment fragment;

    ScoreItemsClickListener(ScoreItemsFragment_ViewBinding binding, ScoreItemsFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        // The target method takes no arguments, so the clicked view is dropped.
        fragment.onViewClicked();
    }
}
