/*
 * Because the tapped view is dropped, the fragment's handler gets no hint of which view fired, and
 * the base class stops rapid repeat taps from reaching it.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for ScoreFormFragment. It calls the no-argument onViewClicked.
 */
class ScoreFormClickListener extends DebouncingOnClickListener {
    private final ScoreFormFragment_ViewBinding binding;
    private final ScoreFormFragment fragment;

    ScoreFormClickListener(ScoreFormFragment_ViewBinding binding, ScoreFormFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
