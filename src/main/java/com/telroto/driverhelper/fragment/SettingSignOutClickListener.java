package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. It forwards the clicked view to SettingFragment.onViewClicked.
 */
class SettingSignOutClickListener extends DebouncingOnClickListener {
    private final SettingFragment_ViewBinding binding;
    private final SettingFragment fragment;

    SettingSignOutClickListener(SettingFragment_ViewBinding binding, SettingFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        // All five listeners share this target. The view tells onViewClicked which one fired.
        fragment.onViewClicked(view);
    }
}
