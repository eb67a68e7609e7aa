/*
 * Updates the image viewer's indicator text each time the pager selects a page, and reads the page
 * total from the pager's adapter.
 */
package com.telroto.driverhelper.image;

import android.support.v4.view.ViewPager;

import com.telroto.driverhelper.R;

/**
 * Shows "current/total" in the viewer's indicator when a page is selected.
 */
class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {
    final ImagePagerActivity activity;

    PageIndicatorListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at 0, so selecting position 2 of 5 pages passes 3 and 5 to the
        // viewpager_indicator string.
        activity.indicator.setText(activity.getString(R.string.viewpager_indicator,
                position + 1, activity.pager.getAdapter().getCount()));
    }
}
