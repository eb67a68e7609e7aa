/*
 * Handles the reply to the driver update that BankCardClickListener sends after unchecking the
 * box: with no data it toasts and checks the box again, undoing the early uncheck; on success it
 * only toasts.
 */
package com.telroto.driverhelper.fragment.submit;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.ApiCallback;

class BankCardCheckCallback extends ApiCallback {
    final BankCardClickListener clickListener;

    BankCardCheckCallback(BankCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNoData() {
        AppContext.showToast("操作失败");
        clickListener.holder.holder.fragment.checkbox.setChecked(true);
    }

    @Override
    public void onSuccess(String str) {
        AppContext.showToast("操作成功");
    }
}
