/*
 * Thin wrappers over Glide that load a URL or resource into an ImageView, load with a placeholder
 * and error image, or clear a view. The two loadImage overloads apply the shared static
 * requestOptions, which other code must assign. loadImageWithPlaceholder builds its own options
 * that cache all data on disk.
 */
package com.telroto.driverhelper.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    /**
     * Shared by both loadImage overloads; null until assigned.
     */
    public static com.bumptech.glide.request.RequestOptions requestOptions;

    public static void loadImage(Context context, ImageView v, String url) {
        com.bumptech.glide.Glide.with(context).load(url).apply(requestOptions).into(v);
    }

    public static void loadImage(Context context, ImageView v, int resId) {
        com.bumptech.glide.Glide.with(context).load(resId).apply(requestOptions).into(v);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView v, String url, int defaultResId) {
        com.bumptech.glide.request.RequestOptions options = defaultOptions().placeholder(defaultResId)
                .error(defaultResId);

        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options)
                .into(v);
    }

    public static void clearImage(Context context, ImageView v) {
        // Cancels any pending Glide load into v and releases what it held.
        com.bumptech.glide.Glide.with(context).clear(v);
    }

    private static com.bumptech.glide.request.RequestOptions defaultOptions() {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        return options;
    }

}
