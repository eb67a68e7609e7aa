/*
 * Click handler for the fragment's lCheck row, reaching the fragment through CardStatusCallback
 * and BankCardCallback. A checked box is unchecked at once and a driver update is sent; an
 * unchecked box opens VerifyCodeDialog to bind the card.
 */
package com.telroto.driverhelper.fragment.submit;

import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.view.VerifyCodeDialog;

class BankCardClickListener implements View.OnClickListener {
    final CardStatusCallback holder;

    BankCardClickListener(CardStatusCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.holder.fragment.checkbox.isChecked()) {
            holder.holder.fragment.checkbox.setChecked(false);
            DriverApi.updateDriver(AppContext.userId).enqueue(new BankCardCheckCallback(this));
        } else {
            VerifyCodeDialog dialog = new VerifyCodeDialog(holder.holder.fragment.hostActivity);
            // cards has exactly one entry here, since CardStatusCallback is only created for a
            // non-empty list.
            dialog.startBind(((CardEntity.Data) holder.cards.get(0)).getBankCardNo());
        }
    }
}
