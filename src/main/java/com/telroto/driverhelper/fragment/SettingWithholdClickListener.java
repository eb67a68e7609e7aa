/*
 * Relays a debounced tap, together with its view, to SettingFragment.onViewClicked; the base
 * DebouncingOnClickListener discards repeat taps that arrive before it re-enables clicks.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingWithholdClickListener extends DebouncingOnClickListener {
    private final SettingFragment_ViewBinding binding;
    private final SettingFragment fragment;

    SettingWithholdClickListener(SettingFragment_ViewBinding binding, SettingFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
