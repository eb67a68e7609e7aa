package com.telroto.driverhelper.fragment;

import android.os.CountDownTimer;

/**
 * Counts down the resend wait on the card-add screen, then allows sending the code again.
 */
class CardAddCountDownTimer extends CountDownTimer {
    final CardAddFragment fragment;

    CardAddCountDownTimer(CardAddFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // Sending is allowed again when the countdown finishes (at once when the request fails or
        // is refused). canSendCode and the enabled button are reset together.
        fragment.canSendCode = true;
        fragment.btnGetCode.setText("重新发送");
        fragment.btnGetCode.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 毫秒数转换为秒数
        fragment.btnGetCode.setText("重新发送（" + millisUntilFinished / 1000 + "）");
    }
}
