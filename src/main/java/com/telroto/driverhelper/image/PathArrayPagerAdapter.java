package com.telroto.driverhelper.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * One page per local image path; the pages load paths as Glide loads URLs.
 */
class PathArrayPagerAdapter extends PhotoPagerAdapter<String> {
    final String[] paths;

    PathArrayPagerAdapter(ImagePagerActivity activity, FragmentManager fm, String[] paths) {
        super(fm);
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }

    @Override
    public Fragment getItem(int i) {
        return UrlImageFragment.newInstance(paths[i]);
    }
}
