/*
 * Handles the send-code reply. Success sets codeSent to 1, which RegSubmitListener checks before
 * submitting. An empty reply or a failed check allows another request, restores the button label
 * and cancels the countdown.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class SendCodeCallback extends ApiCallback {

    final RegFragment fragment;

    SendCodeCallback(RegFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Unlike the failed-check branch, an empty reply also shows a network-error toast.
     */
    @Override
    public void onNoData() {
        fragment.canSendCode = true;
        AppContext.showToast("网络出错，请重新获取验证码");
        fragment.tvCode.setText("获取验证码");
        fragment.countDownTimer.cancel();
    }

    @Override
    public void onSuccess(String response) {
        if (CommonUtils.parseResponse(response)) {
            fragment.codeSent = 1;
        } else {
            fragment.canSendCode = true;
            fragment.countDownTimer.cancel();
            fragment.tvCode.setText("获取验证码");
        }
    }
}
