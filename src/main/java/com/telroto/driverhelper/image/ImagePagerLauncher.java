/*
 * Static entry points that build the intents ImagePagerActivity reads. Each one sets IMAGE_TYPE to
 * the code matching its data and starts the activity from the given context. Only the list and
 * path methods send IMAGE_INDEX, so the single-URL and resource views open without the page
 * indicator.
 */
package com.telroto.driverhelper.image;

import static com.telroto.driverhelper.image.ImagePagerActivity.IMAGE_ID;
import static com.telroto.driverhelper.image.ImagePagerActivity.IMAGE_INDEX;
import static com.telroto.driverhelper.image.ImagePagerActivity.IMAGE_PATHS;
import static com.telroto.driverhelper.image.ImagePagerActivity.IMAGE_TYPE;
import static com.telroto.driverhelper.image.ImagePagerActivity.IMAGE_URLS;
import static com.telroto.driverhelper.image.ImagePagerActivity.TYPE_ID;
import static com.telroto.driverhelper.image.ImagePagerActivity.TYPE_PATH_LIST;
import static com.telroto.driverhelper.image.ImagePagerActivity.TYPE_STRING_PATHS;
import static com.telroto.driverhelper.image.ImagePagerActivity.TYPE_URL;
import static com.telroto.driverhelper.image.ImagePagerActivity.TYPE_URLS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class ImagePagerLauncher {

    /**
     * The list goes in a Bundle under "urls", the key the activity's TYPE_URLS case reads;
     * currentItem becomes the start page.
     */
    public static void openUrlList(Context context, int currentItem, ArrayList urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("urls", urls);
        intent.putExtra(IMAGE_TYPE, TYPE_URLS);
        intent.putExtras(bundle);
        intent.putExtra(IMAGE_INDEX, currentItem);
        context.startActivity(intent);
    }

    /**
     * The single URL travels under IMAGE_URLS and is shown by UrlPagerAdapter.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(IMAGE_TYPE, TYPE_URL);
        intent.putExtra(IMAGE_URLS, url);
        context.startActivity(intent);
    }

    /**
     * resId is passed on to ResourcePagerAdapter; no index is sent.
     */
    public static void openImageId(Context context, int resId) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(IMAGE_ID, resId);
        intent.putExtra(IMAGE_TYPE, TYPE_ID);
        context.startActivity(intent);
    }

    /**
     * The list goes under IMAGE_PATHS as a parcelable list, and the activity shows it with the
     * same adapter as URL lists.
     */
    public static void openPathList(Context context, ArrayList paths, int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(IMAGE_PATHS, paths);
        intent.putExtras(bundle);
        intent.putExtra(IMAGE_TYPE, TYPE_PATH_LIST);
        intent.putExtra(IMAGE_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * This uses the same key as openPathList but holds a String array; TYPE_STRING_PATHS tells the
     * activity to read it with getStringArrayExtra.
     */
    public static void openPaths(Context context, String[] paths, int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(IMAGE_PATHS, paths);
        intent.putExtra(IMAGE_TYPE, TYPE_STRING_PATHS);
        intent.putExtra(IMAGE_INDEX, index);
        context.startActivity(intent);
    }
}
