/*
 * Displays a single drawable resource and closes the viewer on click. newInstance puts the
 * resource id in the arguments bundle, which the framework restores when it recreates the
 * fragment, and onCreateView reads the id back from there.
 */
package com.telroto.driverhelper.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telroto.driverhelper.R;

/**
 * Shows one drawable resource; a click closes the viewer.
 */
public class ResourceImageFragment extends Fragment {

    public static ResourceImageFragment newInstance(int resId) {
        ResourceImageFragment f = new ResourceImageFragment();
        Bundle args = new Bundle();
        args.putInt("resId", resId);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        ImageView imageView = v.findViewById(R.id.image);
        // Without arguments, no image is set, but the click listener is still attached.
        if (getArguments() != null) {
            imageView.setImageResource(getArguments().getInt("resId"));
        }
        imageView.setOnClickListener(new ActivityCloseClickListener(this));
        return v;
    }
}
