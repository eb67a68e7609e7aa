/*
 * Butter Knife's DebouncingOnClickListener calls doClick only for clicks it lets through, and
 * doClick hands the click to the fragment without the view, so the fragment cannot tell which view
 * was clicked.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for ScoreSectionFragment. It calls onViewClicked, which takes no view.
 */
class ScoreSectionClickListener extends DebouncingOnClickListener {
    private final ScoreSectionFragment_ViewBinding binding;
    private final ScoreSectionFragment fragment;

    ScoreSectionClickListener(ScoreSectionFragment_ViewBinding binding, ScoreSectionFragment target) {
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
