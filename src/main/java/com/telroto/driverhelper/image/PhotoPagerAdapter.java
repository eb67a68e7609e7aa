/*
 * Abstract FragmentPagerAdapter base that leaves the page count and the page fragments to
 * subclasses.
 */
package com.telroto.driverhelper.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Subclasses implement getItemCount and getItem; getCount only forwards to getItemCount.
 */
public abstract class PhotoPagerAdapter<T> extends FragmentPagerAdapter {

    public PhotoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    public abstract int getItemCount();

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for that position in the
     * FragmentManager.
     */
    public abstract Fragment getItem(int i);
}
