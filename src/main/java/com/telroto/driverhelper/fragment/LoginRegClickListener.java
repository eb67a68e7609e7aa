/*
 * Passes debounced clicks from the view it is attached to (tvReg, per LoginFragment_ViewBinding)
 * on to LoginFragment.onViewClicked, which opens registration.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegClickListener extends DebouncingOnClickListener {
  final LoginFragment_ViewBinding binding;

  final LoginFragment fragment;

  LoginRegClickListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
