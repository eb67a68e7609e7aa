/*
 * Handles a VerifyCodeDialog request reply: a successful response shows a toast and posts
 * CODE.open_dk on the event bus, then dismisses the dialog.
 */
package com.telroto.driverhelper.view;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.EventBusUtils;

class DeductionCallback extends ApiCallback {

    final VerifyCodeDialog owner;

    DeductionCallback(VerifyCodeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        // A failed response only dismisses the dialog, with no toast or event; onNoData does
        // nothing at all.
        if (CommonUtils.parseResponse(response)){
            AppContext.showToast("成功开启代扣!");
            EventBusUtils.postEvent(CODE.open_dk);

            // 关闭验证码对话框
            owner.dismissDialog();
        } else {// 失败

            // 关闭验证码对话框
            owner.dismissDialog();
        }
    }

    @Override
    public void onNoData() {

    }
}
