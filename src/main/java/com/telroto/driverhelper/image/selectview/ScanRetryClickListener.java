package com.telroto.driverhelper.image.selectview;

import android.view.View;

import com.telroto.driverhelper.view.EmptyLayout;

/**
 * A tap on the failed state asks for storage again and scans, as its text says.
 */
class ScanRetryClickListener implements View.OnClickListener {

    final SelectFragment fragment;

    ScanRetryClickListener(SelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.fragmentView.loadImages(new ScanPermissionCallback(fragment));
    }
}
