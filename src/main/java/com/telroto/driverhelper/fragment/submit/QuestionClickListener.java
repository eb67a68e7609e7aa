/*
 * Debounced click handler that forwards each click to QuestionFragment.onViewClicked without
 * passing on the clicked view.
 */
package com.telroto.driverhelper.fragment.submit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionClickListener extends DebouncingOnClickListener {
    final QuestionFragment_ViewBinding binding;
    final QuestionFragment fragment;

    QuestionClickListener(QuestionFragment_ViewBinding binding, QuestionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
