package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. It forwards clicks on its bound view to SettingFragment.onViewClicked.
 */
class SettingClickListenerA extends DebouncingOnClickListener {
    private final SettingFragment_ViewBinding binding;
    private final SettingFragment fragment;

    SettingClickListenerA(SettingFragment_ViewBinding binding, SettingFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        // Listeners A to E all call the same method. The view passed in is what tells the clicks
        // apart.
        fragment.onViewClicked(view);
    }
}
