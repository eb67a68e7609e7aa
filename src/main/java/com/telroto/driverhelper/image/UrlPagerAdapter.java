/*
 * Feeds an image pager exactly one page: a fragment that loads the single image URL passed to the
 * constructor.
 */
package com.telroto.driverhelper.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * A single page showing one image URL.
 */
class UrlPagerAdapter extends PhotoPagerAdapter<String> {
    final String url;

    UrlPagerAdapter(ImagePagerActivity activity, FragmentManager fm, String url) {
        super(fm);
        this.url = url;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, and getItem ignores its index, so any position gives the same
        // URL page.
        return 1;
    }

    @Override
    public Fragment getItem(int i) {
        return UrlImageFragment.newInstance(url);
    }
}
