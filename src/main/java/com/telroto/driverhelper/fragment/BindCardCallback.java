/*
 * Handles the wallet reply that follows a card submission. When the reply passes the common check,
 * it stores the card details and bind id, posts card and purse refresh events, shows a toast and
 * backs out of the host activity.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.EventBusUtils;

class BindCardCallback extends ApiCallback {

    final CardSubmitCallback owner;

    BindCardCallback(CardSubmitCallback owner) {
        this.owner = owner;
    }

    /**
     * An empty reply still posts both refresh events, shows the toast and navigates back, but it
     * leaves the stored card info untouched.
     */
    @Override
    public void onNoData() {
        EventBusUtils.postEvent(CODE.CARD_REFRESH);
        EventBusUtils.postEvent(CODE.PURSE_REFRESH);
        AppContext.showToast("绑定成功!");
        owner.fragment.hostActivity.onBackPressed();
    }

    @Override
    public void onSuccess(String response) {
        if (CommonUtils.parseResponse(response)) {
            CardEntity entity = AppContext.getJsonParser().fromJson(response, CardEntity.class);
            // Card details are saved only when the data carries a card number; otherwise the
            // stored bind is reset to an empty id with hasDk false.
            if (entity.getData() != null && entity.getData().getBankCardNo() != null) {
                ApiConfig.saveCardInfo(entity.getData());
                ApiConfig.saveCardBind(entity.getData().getBankcardBindid(), entity.getData().isHasDk());
            } else {
                ApiConfig.saveCardBind("", false);
            }

            EventBusUtils.postEvent(CODE.PURSE_REFRESH);
            EventBusUtils.postEvent(CODE.CARD_REFRESH);
            AppContext.showToast("绑定成功!");
            owner.fragment.hostActivity.onBackPressed();
        }
    }
}
