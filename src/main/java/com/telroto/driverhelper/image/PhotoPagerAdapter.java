package com.telroto.driverhelper.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.H;

/**
 * Subclasses implement getItemCount and getItem; a() and c() only forward to them.
 */
public abstract class PhotoPagerAdapter<T> extends H {

    public PhotoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int a() {
        return getItemCount();
    }

    @Override
    public Fragment c(int i) {
        return getItem(i);
    }

    public abstract int getItemCount();

    public abstract Fragment getItem(int i);
}
