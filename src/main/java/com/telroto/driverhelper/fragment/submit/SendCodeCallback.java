/*
 * Handles the reply to the recharge code request. On an accepted reply it builds
 * rechargeFragment.params anew from the returned business_no, the user id, user type 1, pay type 0
 * and the amount given at construction. On no data or a rejected reply it cancels the countdown,
 * allows a new request and resets the button text.
 */
package com.telroto.driverhelper.fragment.submit;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CardReadyEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.MapUtils;

import java.util.HashMap;

class SendCodeCallback extends ApiCallback {
    final RechargeFragment rechargeFragment;
    final String money;

    SendCodeCallback(RechargeFragment rechargeFragment, String money) {
        this.rechargeFragment = rechargeFragment;
        this.money = money;
    }

    @Override
    public void onNoData() {
        rechargeFragment.canRequestCode = true;
        // Unlike a rejected reply, a failure with no data also shows a toast.
        AppContext.showToast("网络出错，请重新获取验证码");
        rechargeFragment.countDownTimer.cancel();
        rechargeFragment.btnGetCode.setText("获取验证码");
    }

    @Override
    public void onSuccess(String response) {
        if (CommonUtils.parseResponse(response)) {
            // params is replaced rather than merged, so a second successful request drops the
            // earlier business number.
            rechargeFragment.params = new HashMap<>();
            CardReadyEntity sign = AppContext.getJsonParser().fromJson(response, CardReadyEntity.class);
            MapUtils.put(rechargeFragment.params, "business_no", sign.getData().getBusiness_no());
            MapUtils.put(rechargeFragment.params, "user_id", AppContext.userId);
            MapUtils.put(rechargeFragment.params, "user_type", 1);
            MapUtils.put(rechargeFragment.params, "pay_type", 0);
            MapUtils.put(rechargeFragment.params, "money", money);
        } else {
            // A rejected response allows a new request, stops the countdown and restores the label.
            rechargeFragment.canRequestCode = true;
            rechargeFragment.countDownTimer.cancel();
            rechargeFragment.btnGetCode.setText("获取验证码");
        }
    }
}
