package com.telroto.driverhelper.base;

import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.view.EmptyLayout;

/**
 * Routes a list response into the fragment; the footer is only touched when loadMoreEnabled is
 * set.
 */
class ListRequestCallback extends BaseCallback {
    final BaseRecyclerFragment fragment;

    ListRequestCallback(BaseRecyclerFragment fragment, EmptyLayout errorLayout) {
        super(errorLayout);
        this.fragment = fragment;
    }

    @Override
    public void onNoData() {
        try {
            fragment.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (fragment.loadMoreEnabled)
                fragment.setFooterType(BaseRecyclerFragment.TYPE_NET_ERROR);
            fragment.mRefreshLayout.finishRefresh(1000);
            fragment.clearRefreshing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String message) {
        if (CommonUtils.parseResponse(message)) {
            try {
                // Refreshing is cleared after the data is delivered; a failure clears it in
                // onNoData.
                fragment.onDataLoaded(fragment.fetchList(message));
                fragment.clearRefreshing();
            } catch (Exception e) {
                e.printStackTrace();
                onNoData();
            }
        } else {
            // A response that fails parseResponse shows the network error only during a refresh, and
            // the footer error only when load-more is on.
            if (fragment.refreshing) {
                fragment.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            if (fragment.loadMoreEnabled)
                fragment.setFooterType(BaseRecyclerFragment.TYPE_ERROR);
            fragment.mRefreshLayout.finishRefresh(1000);
            fragment.clearRefreshing();
        }
    }
}
