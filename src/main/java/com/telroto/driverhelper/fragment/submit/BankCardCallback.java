/*
 * Handles the bank card lookup for WithholdFragment and starts a chain of callbacks, each reaching
 * the fragment through the previous one's field. With no data it toasts and leaves the fragment. A
 * reply without data or without a bank code toasts and opens CardAddFragment. Otherwise it shows
 * the lCheck row and fetches the driver record for CardStatusCallback.
 */
package com.telroto.driverhelper.fragment.submit;

import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.fragment.CardAddFragment;
import com.telroto.driverhelper.util.ApiCallback;

import java.util.ArrayList;
import java.util.List;

class BankCardCallback extends ApiCallback {
    final WithholdFragment fragment;

    BankCardCallback(WithholdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoData() {
        AppContext.showToast("未获取到银行卡");
        fragment.goBack();
    }

    @Override
    public void onSuccess(String str) {
        CardEntity cardEntity = AppContext.getJsonParser().fromJson(str, CardEntity.class);
        List list = new ArrayList();
        // The list holds at most one entry, added only when data with a bank code is present; the
        // bind id and flag are saved first.
        if (cardEntity.getData() != null && cardEntity.getData().getBankCode() != null) {
            ApiConfig.saveCardBind(cardEntity.getData().getBankcardBindid(), cardEntity.getData().isHasDk());
            list.add(cardEntity.getData());
        }
        if (list.size() == 0) {
            AppContext.showToast("请先绑定银行卡");
            fragment.showFragment(new CardAddFragment());
        } else {
            fragment.lCheck.setVisibility(View.VISIBLE);
            // The one-entry list is passed on so that BankCardClickListener can later read its
            // card number.
            DriverApi.getDriver(AppContext.userId).enqueue(new CardStatusCallback(this, list));
        }
    }
}
