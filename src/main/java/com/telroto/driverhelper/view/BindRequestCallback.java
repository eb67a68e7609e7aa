/*
 * Handles a request reply for VerifyCodeDialog: on a successful response it adds the returned
 * trans_id to the dialog's params, shows the code dialog and raises the keyboard on its code
 * field; other replies and onNoData change nothing.
 */
package com.telroto.driverhelper.view;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CardReadyEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.MapUtils;
import com.telroto.driverhelper.util.NavigationUtils;

class BindRequestCallback extends ApiCallback {

    final VerifyCodeDialog owner;

    BindRequestCallback(VerifyCodeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {

        if (CommonUtils.parseResponse(response)) {

            // 设置参数
            CardReadyEntity entity = AppContext.getJsonParser().fromJson(response, CardReadyEntity.class);
            // Adds to owner.params without creating it, so entries already there are kept.
            MapUtils.put(owner.params, "trans_id", entity.getData().getTrans_id());

            // 弹出验证码对话框
            owner.dialog.show();
            NavigationUtils.showKeyboardDelayed(owner.codeInput);
        }
    }

    @Override
    public void onNoData() {

    }
}
