package com.telroto.driverhelper.image;

import android.app.Activity;
import android.view.View;

class ActivityCloseClickListener implements View.OnClickListener {
    final ResourceImageFragment fragment;

    ActivityCloseClickListener(ResourceImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicking closes the host; this is skipped when getActivity() returns null.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
