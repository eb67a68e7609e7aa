/*
 * Shows one image loaded from a URL in a PhotoView for the image pager. onCreate reads the URL
 * from the arguments, and onCreateView inflates the layout, wraps the image view and finds the
 * progress bar. onActivityCreated starts the Glide load with ImageLoadListener, which hides the
 * bar and updates photoView. Tapping the photo finishes the host activity.
 */
package com.telroto.driverhelper.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.image.photoview.PhotoView;

public class UrlImageFragment extends Fragment {

    private String url;
    /**
     * This field is package-visible, as is progressBar, so that ImageLoadListener can reach them.
     */
    PhotoView photoView;
    private ImageView imageView;
    ProgressBar progressBar;

    /**
     * The URL travels in the arguments under "url" and is read back in onCreate().
     */
    public static UrlImageFragment newInstance(String url) {
        UrlImageFragment f = new UrlImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        this.imageView = v.findViewById(R.id.image);
        this.photoView = new PhotoView(imageView);

        this.photoView.setOnPhotoTapListener(new UrlPhotoTapListener(this));
        progressBar = v.findViewById(R.id.loading);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bar is shown for the load; ImageLoadListener hides it on success and on failure.
        progressBar.setVisibility(View.VISIBLE);
        // ALL keeps both the fetched data and the decoded resource on disk, so a page revisited
        // later can load without the network.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // url is set in onCreate(), which must run before this, and is null when no arguments were set.
        Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .listener(new ImageLoadListener(this))
                .into(this.imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

}
