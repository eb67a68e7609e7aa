package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegViewClickListener extends DebouncingOnClickListener {

    final RegFragment_ViewBinding binding;
    final RegFragment fragment;

    RegViewClickListener(RegFragment_ViewBinding binding, RegFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked();
    }
}
