package com.telroto.driverhelper.fragment;

import android.os.CountDownTimer;

class LoginCountDownTimer extends CountDownTimer {

    final LoginFragment fragment;

    LoginCountDownTimer(LoginFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, rounded down: 59500 ms shows 59.
        fragment.btnGetCode.setText("重新发送（" + millisUntilFinished / 1000 + "）");
    }

    @Override
    public void onFinish() {
        // Sending is allowed again when the countdown ends (at once when the request fails or is
        // refused: GetCodeCallback).
        fragment.canSendCode = true;
        fragment.btnGetCode.setText("重新发送");
        fragment.btnGetCode.setEnabled(true);
    }
}
