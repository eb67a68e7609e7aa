package com.telroto.driverhelper.image.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps where the last touch went down and turns a click on the image into a photo tap.
 */
class PhotoTapForwarder implements View.OnTouchListener, View.OnClickListener {

    final PhotoView photoView;
    float touchX = -1;
    float touchY = -1;

    PhotoTapForwarder(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        // Not consumed, so the view still turns the touch into a click.
        return false;
    }

    @Override
    public void onClick(View view) {
        if (photoView.photoTapListener == null) {
            return;
        }
        // The photo's area on screen; the whole view when it shows nothing yet.
        RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
        Drawable drawable = photoView.imageView.getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            photoView.imageView.getImageMatrix().mapRect(rect);
            rect.offset(view.getPaddingLeft(), view.getPaddingTop());
        }
        float x = touchX < 0 || rect.width() <= 0 ? 0.5f : (touchX - rect.left) / rect.width();
        float y = touchY < 0 || rect.height() <= 0 ? 0.5f : (touchY - rect.top) / rect.height();
        photoView.photoTapListener.onPhotoTap(view, x, y);
    }
}
