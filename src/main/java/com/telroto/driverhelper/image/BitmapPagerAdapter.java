/*
 * Supplies the image viewer's pager with one BitmapFragment per bitmap in a raw list, and counts
 * pages by the list's size.
 */
package com.telroto.driverhelper.image;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * One page per bitmap.
 */
class BitmapPagerAdapter extends PhotoPagerAdapter<Bitmap> {
    final ArrayList bitmaps;

    BitmapPagerAdapter(ImagePagerActivity activity, FragmentManager fm, ArrayList bitmaps) {
        super(fm);
        this.bitmaps = bitmaps;
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The raw list yields Objects, so each entry is cast to Bitmap; an entry of any other type
        // throws ClassCastException when its page is built.
        return BitmapFragment.newInstance((Bitmap) bitmaps.get(i));
    }
}
