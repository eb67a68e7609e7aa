package com.telroto.driverhelper.base;

import android.support.annotation.NonNull;

/**
 * Load-more passes false to setRefreshing, unlike the pull-to-refresh listener, which passes true.
 */
class LoadMoreListener implements com.scwang.smartrefresh.layout.f.b_2 {

    final BaseRecyclerFragment fragment;

    LoadMoreListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        fragment.setRefreshing(false);
    }
}
