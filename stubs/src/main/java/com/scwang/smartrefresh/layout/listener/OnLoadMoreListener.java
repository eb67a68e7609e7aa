// Stand-in for the refresh layout library's OnLoadMoreListener; written from the app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** A load-more has started (pull-up released past the footer). */
    void onLoadMore(RefreshLayout refreshLayout);
}
