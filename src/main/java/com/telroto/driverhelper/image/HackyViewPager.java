/*
 * A ViewPager subclass for the image viewer that is inflated from XML through its two-argument
 * constructor and adds no behaviour.
 */
package com.telroto.driverhelper.image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The image viewer's pager (image_detail_pager).
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
