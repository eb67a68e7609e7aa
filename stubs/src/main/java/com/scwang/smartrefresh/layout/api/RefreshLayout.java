// Stand-in for the refresh layout library's RefreshLayout interface; written from the app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resource ids; the first is the header/footer background, the second its text colour. */
    void setPrimaryColorsId(int... colorIds);
}
