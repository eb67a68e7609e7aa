package com.telroto.driverhelper.fragment.submit;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.EventBusUtils;

class WithdrawCallback extends ApiCallback {
    final RechargeFragment rechargeFragment;

    WithdrawCallback(RechargeFragment rechargeFragment) {
        this.rechargeFragment = rechargeFragment;
    }

    @Override
    public void onNoData() {
        // The progress dialog is closed whether or not the request got data.
        rechargeFragment.dismissProgressDialog();
    }

    @Override
    public void onSuccess(String response) {
        rechargeFragment.dismissProgressDialog();
        if (CommonUtils.parseResponse(response)) {
            // PURSE_REFRESH is posted before leaving the screen, the same code RechargeCallback
            // posts. A rejected response keeps the user on this screen.
            EventBusUtils.postEvent(CODE.PURSE_REFRESH);
            AppContext.showToast("提现成功!");
            rechargeFragment.hostActivity.onBackPressed();
        }
    }


}
