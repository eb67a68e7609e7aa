// Stand-in for the refresh layout library's OnLoadMoreListener; written from the app's calls.
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    /** onLoadMore: a load-more has started (pull-up released past the footer). */
    void b(j refreshLayout);
}
