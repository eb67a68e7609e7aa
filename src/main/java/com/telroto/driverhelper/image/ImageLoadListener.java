/*
 * Glide request listener for UrlImageFragment. On either outcome it hides the fragment's progress
 * bar. On failure it also toasts the exception message when there is one, and on success it hands
 * the drawable to the fragment's photoView.
 */
package com.telroto.driverhelper.image;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telroto.driverhelper.AppContext;

class ImageLoadListener implements RequestListener<Drawable> {
    final UrlImageFragment fragment;

    ImageLoadListener(UrlImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Any exception while toasting or hiding the bar is printed and swallowed, so the method
        // still returns normally.
        try {
            if (exception != null) {
                AppContext.showToast(exception.getMessage());
            }
            fragment.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false keeps Glide's default handling, so the target still receives the error
        // or the resource.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.photoView.update(drawable);
        return false;
    }
}
