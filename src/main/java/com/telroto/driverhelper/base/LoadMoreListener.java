/*
 * Load-more listener for a recycler fragment; each load-more from the SmartRefresh layout calls
 * setRefreshing(false), the counterpart of the pull-to-refresh call.
 */
package com.telroto.driverhelper.base;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final BaseRecyclerFragment fragment;

    LoadMoreListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.setRefreshing(false);
    }
}
