/*
 * Reacts to the unbind dialog's progress report by posting a purse refresh event and setting the
 * card fragment refreshing; onStart does nothing.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.util.CountCallback;
import com.telroto.driverhelper.util.EventBusUtils;

class RelieveBindDialogCallback implements CountCallback {
    final RelieveBindClickListener owner;

    RelieveBindDialogCallback(RelieveBindClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onProgress(int progress) {
        EventBusUtils.postEvent(CODE.PURSE_REFRESH);
        this.owner.fragment.setRefreshing(true);
    }

    @Override
    public void onStart() {
    }
}
