/*
 * Acts on the payment method chosen in a dialog, for PaymentFragment's order number and amount.
 */
package com.telroto.driverhelper.fragment;

import android.content.DialogInterface;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.view.VerifyCodeDialog;

/**
 * 弹出对话框选择支付方式
 */
class PaymentDialogListener implements DialogInterface.OnClickListener {
    final PaymentFragment payment;

    PaymentDialogListener(PaymentFragment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choice 0 sends gatherReceipts and hands the result to PaySuccessCallback. Any other
        // choice requires AppContext.bindId to be non-blank, and otherwise stops with a toast
        // before quick pay starts.
        if (which == 0) {
            // The amount is turned into a string by concatenating it with an empty string.
            DriverApi.gatherReceipts(payment.orderNo, payment.amount + "")
                    .enqueue(new PaySuccessCallback(this));
        } else {
            if (CommonUtils.isBlank(AppContext.bindId)) {
                AppContext.showToast("请先绑定银行卡!");
                return;
            }
            new VerifyCodeDialog(payment.hostActivity)
                    .startQuickPay(payment.amount + "", payment.orderNo);
        }
    }
}
