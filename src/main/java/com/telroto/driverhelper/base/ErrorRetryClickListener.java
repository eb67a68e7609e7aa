package com.telroto.driverhelper.base;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {

    final BaseRecyclerFragment fragment;

    ErrorRetryClickListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The error layout is switched to type 2 before reloading with setRefreshing(true).
        fragment.mErrorLayout.setErrorType(2);
        fragment.setRefreshing(true);
    }
}
