/*
 * Handles a VerifyCodeDialog request reply: a successful response fills the dialog's params with
 * the returned business_no, AppContext.userId, user_type 1 and the amount given at construction,
 * then shows the code dialog and raises the keyboard; onNoData shows a toast asking the user to
 * request the code again.
 */
package com.telroto.driverhelper.view;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CardReadyEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.MapUtils;
import com.telroto.driverhelper.util.NavigationUtils;

import java.util.HashMap;

class PaymentRequestCallback extends ApiCallback {

    final VerifyCodeDialog owner;

    final String amount;

    PaymentRequestCallback(VerifyCodeDialog owner, String amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void onNoData() {
        AppContext.showToast("网络出错，请重新获取验证码");
    }

    @Override
    public void onSuccess(String response) {
        if (CommonUtils.parseResponse(response)){// 成功

            // 设置请求参数
            owner.params = new HashMap<>();
            final CardReadyEntity entity = AppContext.getJsonParser().fromJson(response, CardReadyEntity.class);
            MapUtils.put(owner.params, "business_no", entity.getData().getBusiness_no());
            MapUtils.put(owner.params, "user_id", AppContext.userId);
            MapUtils.put(owner.params, "user_type", 1);
            // The amount goes in as the caller's string, unparsed.
            MapUtils.put(owner.params, "money", amount);

            // 弹出验证码对话框
            owner.dialog.show();
            NavigationUtils.showKeyboardDelayed(owner.codeInput);
        }
    }
}
