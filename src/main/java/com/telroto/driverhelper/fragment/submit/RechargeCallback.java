package com.telroto.driverhelper.fragment.submit;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.EventBusUtils;

class RechargeCallback extends BaseCallback {
    final RechargeFragment rechargeFragment;

    RechargeCallback(RechargeFragment rechargeFragment) {
        this.rechargeFragment = rechargeFragment;
    }

    @Override
    public void onSuccess(String response) {
        // On success, posts PURSE_REFRESH (the same code as withdrawal) and leaves the screen. A
        // rejected response does nothing.
        if (CommonUtils.parseResponse(response)) {
            EventBusUtils.postEvent(CODE.PURSE_REFRESH);
            AppContext.showToast("充值成功!");
            rechargeFragment.hostActivity.onBackPressed();
        }
    }

    /**
     * No reply body (or a network failure, which BaseCallback toasts) changes no state.
     */
    @Override
    public void onNoData() {
    }
}
