package com.telroto.driverhelper.fragment.submit;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
    final RechargeFragment rechargeFragment;

    CodeCountDownTimer(RechargeFragment rechargeFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.rechargeFragment = rechargeFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division shows whole seconds left. For example, 59999 ms shows 59.
        rechargeFragment.btnGetCode.setText("重新发送（" + millisUntilFinished / 1000 + "）");
    }

    @Override
    public void onFinish() {
        // When the countdown ends a new code can be requested and the button used again (at once
        // when the request fails or is refused: SendCodeCallback).
        rechargeFragment.canRequestCode = true;
        rechargeFragment.btnGetCode.setText("重新发送");
        rechargeFragment.btnGetCode.setEnabled(true);
    }
}
