/*
 * Click handler that calls setRefreshing(false) on its fragment, the same call load-more makes.
 */
package com.telroto.driverhelper.base;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final BaseRecyclerFragment fragment;

    RetryClickListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setRefreshing(false);
    }
}
