// Stand-in for the refresh layout library's DefaultRefreshHeaderCreator; written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    /** Creates the header for a refresh layout. */
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
