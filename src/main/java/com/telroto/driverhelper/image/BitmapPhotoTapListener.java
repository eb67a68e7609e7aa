package com.telroto.driverhelper.image;

import android.app.Activity;
import android.view.View;

import com.telroto.driverhelper.image.photoview.PhotoView;

class BitmapPhotoTapListener implements PhotoView.PhotoTapListener {
    final BitmapFragment fragment;

    BitmapPhotoTapListener(BitmapFragment fragment) {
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
