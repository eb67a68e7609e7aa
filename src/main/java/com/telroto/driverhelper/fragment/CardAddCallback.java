/*
 * Handles the response to a request for a card-binding verification code in CardAddFragment. If
 * there is no data, or the response is refused, sending is allowed again, the countdown stops and
 * the button text is reset. On success, the returned unique_code is stored in the fragment's
 * params.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CardReadyEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.MapUtils;

class CardAddCallback extends ApiCallback {
    final CardAddFragment fragment;

    CardAddCallback(CardAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoData() {
        // Only this no-data path also shows a toast asking the user to request the code again.
        fragment.canSendCode = true;
        AppContext.showToast("网络出错，请重新获取验证码");
        fragment.codeTimer.cancel();
        fragment.btnGetCode.setText("获取验证码");
    }

    @Override
    public void onSuccess(String response) {
        // A rejected response allows sending again, stops the countdown and resets the button text.
        if (!CommonUtils.parseResponse(response)) {
            fragment.canSendCode = true;
            fragment.codeTimer.cancel();
            fragment.btnGetCode.setText("获取验证码");
            return;
        }
        CardReadyEntity entity = AppContext.getJsonParser().fromJson(response, CardReadyEntity.class);
        // The code is kept in the fragment's params map, where later requests that read those
        // params can use it.
        MapUtils.putParam(fragment.params, "unique_code", entity.getData().getUnique_code());
    }
}
