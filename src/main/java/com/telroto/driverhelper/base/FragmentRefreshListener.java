/*
 * Pull-to-refresh listener for a recycler fragment; each pull from the SmartRefresh layout calls
 * setRefreshing(true), the same call the error retry makes.
 */
package com.telroto.driverhelper.base;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class FragmentRefreshListener implements OnRefreshListener {

    final BaseRecyclerFragment fragment;

    FragmentRefreshListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.setRefreshing(true);
    }
}
