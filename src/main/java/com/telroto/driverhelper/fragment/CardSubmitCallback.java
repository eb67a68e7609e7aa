/*
 * Handles the card-submit reply. When it passes the common check, it requests the user wallet and
 * hands the result to BindCardCallback, which reaches back through this object's fragment.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;

class CardSubmitCallback extends BaseCallback {

    final CardAddFragment fragment;

    CardSubmitCallback(CardAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onSuccess(String response) {
        if (CommonUtils.parseResponse(response)) {
            DriverApi.getUserWallet().enqueue(new BindCardCallback(this));
        }
    }
}
