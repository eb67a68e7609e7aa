package com.telroto.driverhelper.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    /**
     * Shared and mutable. Both loadImage overloads use it, so a change affects every later call.
     */
    public static com.bumptech.glide.request.g requestOptions;

    public static void loadImage(Context context, ImageView v, String url) {
        com.bumptech.glide.d_2.c(context).load(url).a(requestOptions).a(v);
    }

    public static void loadImage(Context context, ImageView v, int resId) {
        com.bumptech.glide.d_2.c(context).a(Integer.valueOf(resId)).a(requestOptions).a(v);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView v, String url, int defaultResId) {
        // Starts from a fresh object from defaultOptions, so the placeholder never touches the
        // shared requestOptions.
        com.bumptech.glide.request.g options = defaultOptions().c(defaultResId)
                .h(defaultResId);

        com.bumptech.glide.d_2.c(context)
                .load(url)
                .a(options)
                .a(v);
    }

    public static void clearImage(Context context, ImageView v) {
        com.bumptech.glide.d_2.c(context).a(v);
    }

    private static com.bumptech.glide.request.g defaultOptions() {
        com.bumptech.glide.request.g options = new com.bumptech.glide.request.g();
        options.a(com.bumptech.glide.load.engine.p.a);
        return options;
    }

}
