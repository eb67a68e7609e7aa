/*
 * Debounced click handler that passes the clicked view on to RechargeFragment.onViewClicked. That
 * method can then tell the pressed control apart by the view's id.
 */
package com.telroto.driverhelper.fragment.submit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeGetCodeClickListener extends DebouncingOnClickListener {
    final RechargeFragment_ViewBinding binding;
    final RechargeFragment rechargeFragment;

    RechargeGetCodeClickListener(RechargeFragment_ViewBinding binding, RechargeFragment rechargeFragment) {
        this.binding = binding;
        this.rechargeFragment = rechargeFragment;
    }

    @Override
    public void doClick(View view) {
        rechargeFragment.onViewClicked(view);
    }
}
