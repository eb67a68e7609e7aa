// Stand-in for the refresh layout library's OnRefreshListener; written from the app's calls.
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {
    /** onRefresh: a refresh has started (pull released past the header, or autoRefresh()). */
    void a(j refreshLayout);
}
