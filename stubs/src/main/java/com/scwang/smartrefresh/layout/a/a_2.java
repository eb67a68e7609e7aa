// Stand-in for the refresh layout library's DefaultRefreshFooterCreator; written from the app's calls.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {
    /** Creates the footer for a refresh layout. */
    f a(Context context, j layout);
}
