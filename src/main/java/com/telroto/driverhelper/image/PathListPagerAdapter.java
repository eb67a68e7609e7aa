package com.telroto.driverhelper.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * One page per local image path in a list.
 */
class PathListPagerAdapter extends PhotoPagerAdapter<String> {
    final ArrayList paths;

    PathListPagerAdapter(ImagePagerActivity activity, FragmentManager fm, ArrayList paths) {
        super(fm);
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public Fragment getItem(int i) {
        return UrlImageFragment.newInstance((String) paths.get(i));
    }
}
