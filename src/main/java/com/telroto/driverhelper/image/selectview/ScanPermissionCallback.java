package com.telroto.driverhelper.image.selectview;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.view.EmptyLayout;

/**
 * Starts the picture scan once the host may read storage; otherwise shows the error state.
 */
class ScanPermissionCallback implements SelectViewContract.ResultCallback {

    final SelectFragment fragment;

    ScanPermissionCallback(SelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.startScan();
    }

    @Override
    public void onFailure() {
        AppContext.showToast("没有读取图片的权限");
        fragment.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
