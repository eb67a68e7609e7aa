package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.activity.MainActivity;

/**
 * Pull-to-refresh handler for IndexFragment. It reloads the page data.
 */
class IndexRefreshListener implements com.scwang.smartrefresh.layout.f.d_2 {
    private IndexFragment indexFragment;

    IndexRefreshListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void a(@android.support.annotation.NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        indexFragment.loadData();
        // MainActivity.instance may be null, so the mark count is refreshed only when it exists.
        if (MainActivity.instance != null) {
            MainActivity.instance.loadMarkCount();
        }
    }
}
