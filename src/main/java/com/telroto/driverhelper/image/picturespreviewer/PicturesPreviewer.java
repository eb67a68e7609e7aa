/*
 * Shows the picked pictures as a horizontal row of square, center-cropped thumbnails. setImages
 * replaces both the kept list and the child views together, so the thumbnails match the list only
 * when changes go through it. getPaths reads the file paths back in the order the pictures were
 * given.
 */
package com.telroto.driverhelper.image.picturespreviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telroto.driverhelper.bean.Image;
import com.telroto.driverhelper.image.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of the picked pictures (R.id.ph_previewer); BasePhotoFragment uploads them.
 */
public class PicturesPreviewer extends LinearLayout {

    /**
     * The pictures behind the current thumbnails, in display order.
     */
    private final List<Image> images = new ArrayList<>();

    public PicturesPreviewer(Context context) {
        this(context, null);
    }

    public PicturesPreviewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Returns the list itself, not a copy, so changes made through it do not rebuild the
     * thumbnails.
     */
    public List<Image> getImages() {
        return images;
    }

    public String[] getPaths() {
        String[] paths = new String[images.size()];
        // Keeps list order; with no pictures the result is an empty array.
        for (int i = 0; i < paths.length; i++) {
            paths[i] = images.get(i).getPath();
        }
        return paths;
    }

    /**
     * Replaces the picked pictures and shows one square thumbnail for each.
     */
    public void setImages(List<Image> picked) {
        images.clear();
        images.addAll(picked);
        removeAllViews();
        // 80dp in pixels: at density 2.0 each thumbnail is 160px square, with a 16px right margin.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (Image image : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageBitmap(ImageUtils.decodeBitmap(image.getPath()));
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 10;
            addView(view, params);
        }
    }
}
