/*
 * Full-screen image pager started by ImagePagerLauncher. onCreate reads IMAGE_TYPE to choose the
 * pager adapter and its extras, sets up the page indicator, attaches PageIndicatorListener and
 * moves to the start page. onSaveInstanceState stores the current page, so a recreated activity
 * returns to that page instead of the intent's index.
 */
package com.telroto.driverhelper.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.telroto.driverhelper.R;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {
    /**
     * Extra keys and type codes that ImagePagerLauncher writes and onCreate reads; IMAGE_PATHS
     * holds a String array for TYPE_STRING_PATHS but a parcelable list for TYPE_PATH_LIST.
     */
    public static final String IMAGE_INDEX = "image_index";
    public static final String IMAGE_ID = "image_id";
    public static final String IMAGE_PATHS = "image_paths";
    public static final String IMAGE_TYPE = "image_type";
    public static final String IMAGE_URLS = "image_urls";
    public static final int TYPE_BITMAPS = 3;
    public static final int TYPE_ID = 4;
    public static final int TYPE_PATH_LIST = 6;
    public static final int TYPE_STRING_PATHS = 2;
    public static final int TYPE_URL = 5;
    public static final int TYPE_URLS = 1;
    HackyViewPager pager;
    private static final String STATE_POSITION_KEY = "STATE_POSITION";
    TextView indicator;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.image_detail_pager);
        try {
            Intent intent = getIntent();
            // A missing type falls back to TYPE_URLS.
            int imageType = intent.getIntExtra(IMAGE_TYPE, TYPE_URLS);
            // -1 means no start index was sent, as with openUrl and openImageId, and it hides the
            // indicator below.
            int index = intent.getIntExtra(IMAGE_INDEX, -1);
            this.pager = findViewById(R.id.pager);
            this.indicator = findViewById(R.id.indicator);
            switch (imageType) {
                case TYPE_URLS:
                    // The list is read under the literal key "urls", not IMAGE_URLS, which holds a
                    // single URL for TYPE_URL.
                    ArrayList urls = intent.getExtras().getParcelableArrayList("urls");
                    // A one-image list shows no indicator.
                    if (urls.size() == 1) {
                        this.indicator.setVisibility(View.GONE);
                    }
                    this.pager.setAdapter(new UrlListPagerAdapter(this, getSupportFragmentManager(), urls));
                    break;
                case TYPE_STRING_PATHS:
                    this.pager.setAdapter(new PathArrayPagerAdapter(this, getSupportFragmentManager(), intent.getStringArrayExtra(IMAGE_PATHS)));
                    break;
                case TYPE_BITMAPS:
                    this.pager.setAdapter(new BitmapPagerAdapter(this, getSupportFragmentManager(), intent.getExtras().getParcelableArrayList("bitmaps")));
                    break;
                case TYPE_ID:
                    this.pager.setAdapter(new ResourcePagerAdapter(this, getSupportFragmentManager(), intent.getIntExtra(IMAGE_ID, 0)));
                    break;
                case TYPE_URL:
                    this.pager.setAdapter(new UrlPagerAdapter(this, getSupportFragmentManager(), intent.getStringExtra(IMAGE_URLS)));
                    break;
                case TYPE_PATH_LIST:
                    ArrayList paths = intent.getExtras().getParcelableArrayList(IMAGE_PATHS);
                    if (paths.size() == 1) {
                        this.indicator.setVisibility(View.GONE);
                    }
                    // Path lists reuse the URL list adapter.
                    this.pager.setAdapter(new UrlListPagerAdapter(this, getSupportFragmentManager(), paths));
                    break;
            }
            if (index == -1) {
                this.indicator.setVisibility(View.GONE);
            } else {
                // Starts at page 1; PageIndicatorListener updates it when setCurrentItem moves to index.
                this.indicator.setText(getString(R.string.viewpager_indicator, 1, this.pager.getAdapter().getCount()));
            }
            this.pager.setOnPageChangeListener(new PageIndicatorListener(this));
            // After recreation the saved page overrides the intent's index; rotating the screen on
            // page 3 reopens page 3, not the launch index.
            if (bundle != null) {
                index = bundle.getInt(STATE_POSITION_KEY);
            }
            this.pager.setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION_KEY, this.pager.getCurrentItem());
    }
}
