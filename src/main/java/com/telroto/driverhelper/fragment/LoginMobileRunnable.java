/*
 * Looks up companies for the mobile number in the login fragment's field, reading the text when
 * run, not when created.
 */
package com.telroto.driverhelper.fragment;

class LoginMobileRunnable implements Runnable {
  final LoginFragment fragment;

  LoginMobileRunnable(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.fetchCompaniesByMobile(this.fragment.etMobile.getText().toString());
  }
}
