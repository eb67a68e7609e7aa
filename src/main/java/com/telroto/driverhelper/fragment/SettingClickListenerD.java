package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. It forwards the clicked view to SettingFragment.onViewClicked.
 */
class SettingClickListenerD extends DebouncingOnClickListener {
    private final SettingFragment_ViewBinding binding;
    private final SettingFragment fragment;

    SettingClickListenerD(SettingFragment_ViewBinding binding, SettingFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        // Listeners A to E share this target. The view tells onViewClicked which one fired.
        fragment.onViewClicked(view);
    }
}
