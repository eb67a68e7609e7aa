/*
 * Hands a debounced tap to SettingFragment.onViewClicked along with the tapped view; the
 * SettingFragment_ViewBinding is kept in a field, and rapid repeat taps never reach the fragment.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingAboutClickListener extends DebouncingOnClickListener {
    private final SettingFragment_ViewBinding binding;
    private final SettingFragment fragment;

    SettingAboutClickListener(SettingFragment_ViewBinding binding, SettingFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
