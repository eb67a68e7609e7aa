package com.telroto.driverhelper.image.photoview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Attaches to an ImageView that shows a photo and reports taps on it.
 */
public class PhotoView {

    /**
     * x and y are the tap position as fractions (0 to 1) of the shown photo's width and height.
     */
    public interface PhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    final ImageView imageView;
    PhotoTapListener photoTapListener;

    public PhotoView(ImageView imageView) {
        this.imageView = imageView;
        PhotoTapForwarder forwarder = new PhotoTapForwarder(this);
        imageView.setOnTouchListener(forwarder);
        imageView.setOnClickListener(forwarder);
    }

    public void setOnPhotoTapListener(PhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /**
     * Shows a newly loaded drawable.
     */
    public void update(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
