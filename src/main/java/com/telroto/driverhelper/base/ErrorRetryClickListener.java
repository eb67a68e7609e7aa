/*
 * Click handler for retry on a recycler fragment's error layout; each click switches the layout's
 * state and then triggers the same refresh a pull does.
 */
package com.telroto.driverhelper.base;

import android.view.View;

import com.telroto.driverhelper.view.EmptyLayout;

class ErrorRetryClickListener implements View.OnClickListener {

    final BaseRecyclerFragment fragment;

    ErrorRetryClickListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The error layout shows loading before reloading with setRefreshing(true).
        fragment.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.setRefreshing(true);
    }
}
