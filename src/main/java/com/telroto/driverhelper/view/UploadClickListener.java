package com.telroto.driverhelper.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BasePhotoFragment;
import com.telroto.driverhelper.util.BaseCallback;

import java.util.Map;

/**
 * Confirm button handler of the upload dialog. It shows the progress dialog and, when imageCount
 * is above 0, uploads the images through the host before submitting. imageCount is never lowered
 * here, so every click repeats the upload.
 */
final class UploadClickListener implements DialogInterface.OnClickListener {
    final ProgressDialog dialog;
    final int imageCount;
    final BasePhotoFragment host;
    final Map params;
    final String paramKey;
    final String url;
    final BaseCallback callback;

    UploadClickListener(ProgressDialog dialog, int imageCount,
                       BasePhotoFragment host, Map params,
                       String paramKey, String url, BaseCallback callback) {
        this.dialog = dialog;
        this.imageCount = imageCount;
        this.host = host;
        this.params = params;
        this.paramKey = paramKey;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.show();
        if (imageCount > 0) {
            host.requestUpload(new UploadReplyCallback(this));
        } else {
            // Nothing to upload, so the form is posted directly with the existing params.
            DriverApi.postWithParams(url, params).enqueue(callback);
        }
    }
}
