/*
 * Second step of a file-list submit. It reads the upload reply and stores its data string in the
 * listener's params under paramKey. It then posts the form with the listener's final callback. A
 * failure at this step stops there and shows a dismissible failure message in the listener's
 * dialog.
 */
package com.telroto.driverhelper.view;

import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UploadListReplyCallback extends ApiCallback {
    /**
     * The listener whose dialog and form fields this step uses and changes.
     */
    final UploadListClickListener outer;

    UploadListReplyCallback(UploadListClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onNoData() {
        outer.dialog.setMessage("提交失败，请稍后再试");
        outer.dialog.setCancelable(true);
        outer.dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Code 0, or a missing code, ends the submit with a dismissible failure message.
            if (json.optInt("code") == 0) {
                outer.dialog.setMessage("提交失败，请稍后再试");
                outer.dialog.setCancelable(true);
                outer.dialog.setCanceledOnTouchOutside(true);
                return;
            }
            // Writes into the listener's own map, so the value stays in params for any later
            // click.
            outer.params.put(outer.paramKey, json.optString("data"));
            DriverApi.postWithParams(outer.url, outer.params).enqueue(outer.callback);
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not JSON ends the submit like no reply.
            onNoData();
        }
    }
}
