/*
 * Debounced click listener built by UpdateIdentityFragment_ViewBinding; it sends each accepted
 * click and the clicked view to the fragment's onViewClicked.
 */
package com.telroto.driverhelper.fragment.submit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityStartFieldClickListener extends DebouncingOnClickListener {
    final UpdateIdentityFragment_ViewBinding binding;
    final UpdateIdentityFragment fragment;

    IdentityStartFieldClickListener(UpdateIdentityFragment_ViewBinding binding, UpdateIdentityFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener invokes this only while clicks are enabled, so quick repeated
        // taps are dropped.
        this.fragment.onViewClicked(view);
    }
}
