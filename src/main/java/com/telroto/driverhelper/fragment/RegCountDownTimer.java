/*
 * Countdown for the verification-code button. Each tick shows the remaining whole seconds, and
 * finishing re-enables the button and allows another code request.
 */
package com.telroto.driverhelper.fragment;

import android.os.CountDownTimer;

class RegCountDownTimer extends CountDownTimer {

    final RegFragment fragment;

    RegCountDownTimer(RegFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        this.fragment.canSendCode = true;
        this.fragment.tvCode.setText("重新发送");
        this.fragment.tvCode.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows as 59.
        this.fragment.tvCode.setText("重新发送（" + millisUntilFinished / 1000L + "）");
    }
}
