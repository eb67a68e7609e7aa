/*
 * Handles the payment request's reply: when CommonUtils.parseResponse reports success, it shows a
 * toast and finishes the host activity of the owner's payment fragment. An empty reply does
 * nothing.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class PaySuccessCallback extends ApiCallback {
  final PaymentDialogListener owner;

  PaySuccessCallback(PaymentDialogListener owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String responseString) {

    boolean isSuccess = CommonUtils.parseResponse(responseString);
    if (isSuccess) {
      AppContext.showToast("缴费成功");
      owner.payment.hostActivity.finish();
    }
  }

  @Override
  public void onNoData() {}
}
