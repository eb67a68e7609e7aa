// Stand-in for the refresh layout library's DefaultRefreshFooterCreator; written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    /** Creates the footer for a refresh layout. */
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
