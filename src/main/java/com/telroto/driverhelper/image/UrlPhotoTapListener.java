package com.telroto.driverhelper.image;

import android.app.Activity;
import android.view.View;

import com.telroto.driverhelper.image.photoview.PhotoView;

class UrlPhotoTapListener implements PhotoView.PhotoTapListener {
    final UrlImageFragment fragment;

    UrlPhotoTapListener(UrlImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Tapping the photo closes the host; nothing happens when getActivity() returns null.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
