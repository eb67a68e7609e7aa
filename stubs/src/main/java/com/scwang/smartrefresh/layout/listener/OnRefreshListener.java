// Stand-in for the refresh layout library's OnRefreshListener; written from the app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** A refresh has started (pull released past the header, or autoRefresh()). */
    void onRefresh(RefreshLayout refreshLayout);
}
