// Stand-in for the refresh layout library's RefreshHeader interface; written from the app's calls
// and what SmartRefreshLayout needs to drive a header.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view shown above the content while pulling and refreshing. */
    View getView();

    /** Called with one of the SmartRefreshLayout.STATE_* values. */
    void onStateChanged(int state);

    /** Colour values: background, then text colour. */
    void setPrimaryColors(int... colors);
}
