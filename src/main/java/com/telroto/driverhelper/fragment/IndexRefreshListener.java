/*
 * On pull-to-refresh, reloads IndexFragment's data and, when a MainActivity has set its static
 * instance, asks it to reload its mark count.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telroto.driverhelper.activity.MainActivity;

class IndexRefreshListener implements OnRefreshListener {
    private IndexFragment indexFragment;

    IndexRefreshListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        indexFragment.loadData();
        // The static instance can be null, and the mark count reload is then skipped.
        if (MainActivity.instance != null) {
            MainActivity.instance.loadMarkCount();
        }
    }
}
