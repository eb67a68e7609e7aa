/*
 * Debounced click listener that passes the tapped view to IndexFragment.onViewClicked, where the
 * view decides the action; taps that arrive in rapid succession are ignored.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexMessageClickListener extends DebouncingOnClickListener {
    private final IndexFragment_ViewBinding binding;
    private final IndexFragment fragment;

    IndexMessageClickListener(IndexFragment_ViewBinding binding, IndexFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
