/*
 * Updates the wallet screen and the stored card data from the balance response. It stops early on
 * a refused response or when the balance view is null. Otherwise it shows the balance. Whether a
 * bank card number is present then decides between saving the card and binding through ApiConfig
 * and copying them into PurseFragment, or clearing both.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class PurseBalanceCallback extends ApiCallback {
    final PurseFragment purse;

    PurseBalanceCallback(PurseFragment purse) {
        this.purse = purse;
    }

    @Override
    public void onSuccess(String response) {
        if (!CommonUtils.parseResponse(response)) {
            return;
        }
        // When the balance view is null nothing is updated, not even the stored card data.
        if (purse.tvMoney == null) {
            return;
        }
        CardEntity rsp = AppContext.getJsonParser().fromJson(response, CardEntity.class);
        // 余额
        purse.tvMoney.setText(rsp.getData().getBalance() + "");
        // A null card number counts as no card bound: the stored card info is cleared, the binding
        // is saved as null and false, and the fragment's bank fields are nulled.
        if (rsp.getData().getBankCardNo() != null) {
            ApiConfig.saveCardInfo(rsp.getData());
            ApiConfig.saveCardBind(rsp.getData().getBankcardBindid(), rsp.getData().isHasDk());
            purse.bankName = rsp.getData().getName();
            purse.bankCardNo = rsp.getData().getBankCardNo();
        } else {
            ApiConfig.clearCardInfo();
            ApiConfig.saveCardBind(null, false);
            purse.bankName = null;
            purse.bankCardNo = null;
        }
    }

    @Override
    public void onNoData() {
        // nothing to do
    }
}
