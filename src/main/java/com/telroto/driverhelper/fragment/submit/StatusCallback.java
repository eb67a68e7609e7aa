package com.telroto.driverhelper.fragment.submit;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.util.CountCallback;
import com.telroto.driverhelper.util.EventBusUtils;

class StatusCallback implements CountCallback {
    final UpdateIdentityFragment fragment;

    StatusCallback(UpdateIdentityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int count) {
        // Each progress tick posts event Remind3_REFRESH whatever the count; onStart posts nothing.
        EventBusUtils.postEvent(CODE.Remind3_REFRESH);
    }
}
