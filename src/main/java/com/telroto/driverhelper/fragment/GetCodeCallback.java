/*
 * Reacts to the verification-code request. When the request yields no data, or the response fails
 * CommonUtils.parseResponse, it allows sending again, stops the countdown and restores the button
 * text so the user can ask again at once. A successful response leaves the running countdown
 * alone.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class GetCodeCallback extends ApiCallback {
    final LoginFragment fragment;

    GetCodeCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoData() {
        fragment.canSendCode = true;
        AppContext.showToast("网络出错，请重新获取验证码");
        fragment.countDownTimer.cancel();
        fragment.btnGetCode.setText("获取验证码");
    }

    @Override
    public void onSuccess(String response) {
        if(!CommonUtils.parseResponse(response)){
            fragment.canSendCode = true;
            fragment.countDownTimer.cancel();
            fragment.btnGetCode.setText("获取验证码");
        }
    }
}
