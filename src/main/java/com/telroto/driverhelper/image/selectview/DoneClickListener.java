/*
 * Passes each debounced click, with the clicked view, to SelectFragment.onClick, so the fragment's
 * shared handler tells this control apart by its view rather than by its listener.
 */
package com.telroto.driverhelper.image.selectview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoneClickListener extends DebouncingOnClickListener {

    final SelectFragment_ViewBinding binding;
    final SelectFragment fragment;

    DoneClickListener(SelectFragment_ViewBinding binding, SelectFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }

}
