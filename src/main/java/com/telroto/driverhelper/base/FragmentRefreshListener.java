package com.telroto.driverhelper.base;

import android.support.annotation.NonNull;

/**
 * Pull-to-refresh maps to setRefreshing(true), while load-more and retry pass false.
 */
class FragmentRefreshListener implements com.scwang.smartrefresh.layout.f.d_2 {

    final BaseRecyclerFragment fragment;

    FragmentRefreshListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        fragment.setRefreshing(true);
    }
}
