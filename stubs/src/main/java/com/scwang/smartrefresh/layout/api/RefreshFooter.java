// Stand-in for the refresh layout library's RefreshFooter interface; written from the app's calls
// and what SmartRefreshLayout needs to drive a footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    /** The view shown below the content while pulling up and loading more. */
    View getView();

    /** Called with one of the SmartRefreshLayout.STATE_* values. */
    void onStateChanged(int state);

    /** Colour values: background, then text colour. */
    void setPrimaryColors(int... colors);
}
