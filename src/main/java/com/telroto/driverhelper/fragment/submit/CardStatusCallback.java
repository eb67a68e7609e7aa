/*
 * Takes the driver record fetched by BankCardCallback and sets the fragment's checkbox from its
 * hasDk flag. Taps on the lCheck row then go to BankCardClickListener, which reads the card list
 * and the fragment through this callback.
 */
package com.telroto.driverhelper.fragment.submit;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.UserEntity;
import com.telroto.driverhelper.util.ApiCallback;

import java.util.List;

class CardStatusCallback extends ApiCallback {
    final BankCardCallback holder;
    final List cards;

    CardStatusCallback(BankCardCallback holder, List cards) {
        this.holder = holder;
        this.cards = cards;
    }

    @Override
    public void onNoData() {
        AppContext.showToast("获取状态失败");
    }

    @Override
    public void onSuccess(String str) {
        UserEntity entity = AppContext.getJsonParser().fromJson(str, UserEntity.class);
        holder.fragment.checkbox.setChecked(entity.getData().getHasDk());
        // The box itself ignores taps, so changes come only through the row listener.
        holder.fragment.checkbox.setClickable(false);
        holder.fragment.lCheck.setOnClickListener(new BankCardClickListener(this));
    }
}
