package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. It forwards clicks on its bound view to SettingFragment.onViewClicked.
 */
class SettingPwdAlterClickListener extends DebouncingOnClickListener {
    private final SettingFragment_ViewBinding binding;
    private final SettingFragment fragment;

    SettingPwdAlterClickListener(SettingFragment_ViewBinding binding, SettingFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        // All five listeners call the same method. The view passed in is what tells the clicks
        // apart.
        fragment.onViewClicked(view);
    }
}
