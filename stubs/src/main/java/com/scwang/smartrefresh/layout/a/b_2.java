// Stand-in for the refresh layout library's DefaultRefreshHeaderCreator; written from the app's calls.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 {
    /** Creates the header for a refresh layout. */
    g a(Context context, j layout);
}
