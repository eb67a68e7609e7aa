/*
 * On click, puts the user id and a user type of 1 into a parameter map and shows a confirm dialog
 * for the unbind endpoint. RelieveBindDialogCallback handles the dialog's outcome.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.MapUtils;
import com.telroto.driverhelper.util.NavigationUtils;

import java.util.HashMap;

class RelieveBindClickListener implements View.OnClickListener {
    final CardFragment fragment;

    RelieveBindClickListener(CardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> params = new HashMap<>();
        MapUtils.put(params, "user_id", AppContext.userId);
        MapUtils.put(params, "user_type", 1);
        NavigationUtils.showDialogWithoutFinish(this.fragment.hostActivity, "确认解绑？", "quickpay/relieveBind", params,
                new RelieveBindDialogCallback(this));
    }
}
