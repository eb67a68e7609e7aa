/*
 * Feeds an image pager exactly one page: a fragment that shows the drawable resource id passed to
 * the constructor.
 */
package com.telroto.driverhelper.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * A single page showing a drawable resource.
 */
class ResourcePagerAdapter extends PhotoPagerAdapter<Integer> {
    final int resId;

    ResourcePagerAdapter(ImagePagerActivity activity, FragmentManager fm, int resId) {
        super(fm);
        this.resId = resId;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, and getItem ignores its index, so every position yields the
        // same resource page.
        return 1;
    }

    @Override
    public Fragment getItem(int i) {
        return ResourceImageFragment.newInstance(resId);
    }
}
