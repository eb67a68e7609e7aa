/*
 * Forwards a debounced click to IndexFragment.onViewClicked, passing the tapped view so the
 * fragment can tell which control fired; DebouncingOnClickListener drops quick repeat taps.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexContractClickListener extends DebouncingOnClickListener {
    private final IndexFragment_ViewBinding binding;
    private final IndexFragment fragment;

    IndexContractClickListener(IndexFragment_ViewBinding binding, IndexFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
