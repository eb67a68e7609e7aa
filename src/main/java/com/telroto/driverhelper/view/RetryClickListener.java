package com.telroto.driverhelper.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BasePhotoFragment;
import com.telroto.driverhelper.util.BaseCallback;

import java.util.Map;

/**
 * Retry button handler. It shows the progress dialog again and, when retryCount is above 0,
 * repeats the upload through the host before submitting. retryCount is never lowered here, so
 * every click repeats the upload.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
    final ProgressDialog dialog;
    final int retryCount;
    final BasePhotoFragment host;
    final Map params;
    final String paramKey;
    final String url;
    final BaseCallback callback;

    RetryClickListener(ProgressDialog dialog, int retryCount,
                       BasePhotoFragment host, Map params,
                       String paramKey, String url, BaseCallback callback) {
        this.dialog = dialog;
        this.retryCount = retryCount;
        this.host = host;
        this.params = params;
        this.paramKey = paramKey;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.show();
        if (retryCount > 0) {
            host.requestUpload(new RetryFetchCallback(this));
        } else {
            // Nothing to upload, so the form is posted directly with the existing params.
            DriverApi.postWithParams(url, params).enqueue(callback);
        }
    }
}
