/*
 * Sends debounced clicks on the card-add type field to CardAddFragment.onViewClicked. The clicked
 * view goes with them, so the shared handler can tell this field from other buttons.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardAddTypeFieldClickListener extends DebouncingOnClickListener {

    final CardAddFragment_ViewBinding binding;
    final CardAddFragment fragment;

    CardAddTypeFieldClickListener(CardAddFragment_ViewBinding binding, CardAddFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
