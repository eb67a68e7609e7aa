/*
 * Confirm-button handler for a submit that may carry files. When urls is not empty, the files are
 * uploaded first. UploadListReplyCallback then reads this object's fields to send the form. With
 * no files, the form goes straight to postWithParams with the final callback.
 */
package com.telroto.driverhelper.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.BaseCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * Confirm button handler for a list of files. A non-empty urls list is uploaded first, and the form
 * is sent only after that succeeds.
 */
final class UploadListClickListener implements DialogInterface.OnClickListener{
    final ProgressDialog dialog;
    final ArrayList urls;
    final Map params;
    final String paramKey;
    final String url;
    final BaseCallback callback;

    UploadListClickListener(ProgressDialog dialog, ArrayList urls,
                           Map params, String paramKey,
                           String url, BaseCallback callback) {
        this.dialog = dialog;
        this.urls = urls;
        this.params = params;
        this.paramKey = paramKey;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.show();
        // urls must not be null; an empty list skips the upload step.
        if (urls.size() > 0) {
            // The reply callback gets this listener so it can reach dialog, params, paramKey, url
            // and callback for the second request.
            DriverApi.uploadFileList(urls).enqueue(
                    new UploadListReplyCallback(this));
        } else {
            DriverApi.postWithParams(url, params).enqueue(callback);
        }
    }
}
