package com.telroto.driverhelper.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * One page per image URL or local image path; the pages load paths as Glide loads URLs.
 */
class UrlListPagerAdapter extends PhotoPagerAdapter<String> {
    final ArrayList urls;

    UrlListPagerAdapter(ImagePagerActivity activity, FragmentManager fm, ArrayList urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public Fragment getItem(int i) {
        return UrlImageFragment.newInstance((String) urls.get(i));
    }
}
