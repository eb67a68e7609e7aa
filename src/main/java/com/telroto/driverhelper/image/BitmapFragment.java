/*
 * Shows one bitmap page in a PhotoView for the image pager. The bitmap goes in through
 * newInstance's arguments and onCreate reads it back. onCreateView inflates the layout and wraps
 * the image view, and onActivityCreated, which runs after both, puts the bitmap on screen. Tapping
 * the photo finishes the host activity through BitmapPhotoTapListener.
 */
package com.telroto.driverhelper.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.image.photoview.PhotoView;

public class BitmapFragment extends Fragment {

    private ImageView imageView;
    private Bitmap bitmap;

    /**
     * The bitmap travels in the arguments under "bitmap" and is read back in onCreate().
     */
    public static BitmapFragment newInstance(Bitmap bitmap) {
        BitmapFragment f = new BitmapFragment();
        Bundle args = new Bundle();
        args.putParcelable("bitmap", bitmap);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // imageView is assigned in onCreateView(), so it must run before this.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bitmap stays null when no arguments were set, and setImageBitmap(null) then shows no
        // image.
        bitmap = getArguments() != null ? (Bitmap) getArguments().getParcelable("bitmap") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        this.imageView = v.findViewById(R.id.image);
        new PhotoView(imageView).setOnPhotoTapListener(new BitmapPhotoTapListener(this));
        return v;
    }
}
