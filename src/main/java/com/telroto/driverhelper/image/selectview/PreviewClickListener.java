package com.telroto.driverhelper.image.selectview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards the clicked view to SelectFragment.onClick, leaving it to
 * that shared handler to act; the fields are fixed when the listener is built.
 */
class PreviewClickListener extends DebouncingOnClickListener {

    final SelectFragment_ViewBinding binding;
    final SelectFragment fragment;

    PreviewClickListener(SelectFragment_ViewBinding binding, SelectFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
    
}
