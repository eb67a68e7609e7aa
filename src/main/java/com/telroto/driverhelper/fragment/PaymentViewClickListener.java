/*
 * Passes debounced clicks on a bound view to PaymentFragment.onViewClicked. That method takes no
 * view, so every view using this listener triggers the same action.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentViewClickListener extends DebouncingOnClickListener {
  final PaymentFragment_ViewBinding binding;
  final PaymentFragment payment;

  PaymentViewClickListener(PaymentFragment_ViewBinding binding, PaymentFragment payment) {
    this.binding = binding;
    this.payment = payment;
  }

  @Override
  public void doClick(View view) {
    payment.onViewClicked();
  }
}
