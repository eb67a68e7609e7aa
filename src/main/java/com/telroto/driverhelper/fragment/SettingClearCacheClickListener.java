/*
 * Debounced listener for SettingFragment: each accepted tap calls onViewClicked with the view that
 * was tapped, and the base class filters out taps that come in quick succession.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClearCacheClickListener extends DebouncingOnClickListener {
    private final SettingFragment_ViewBinding binding;
    private final SettingFragment fragment;

    SettingClearCacheClickListener(SettingFragment_ViewBinding binding, SettingFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
