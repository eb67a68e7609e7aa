package com.telroto.driverhelper.view;

import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of an upload: receives the upload reply, then sends the form request.
 */
class UploadReplyCallback extends ApiCallback {
    final UploadClickListener outer;

    UploadReplyCallback(UploadClickListener outer) {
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
            // Code 0, or a missing code, stops here; the form is not sent.
            if (json.optInt("code") == 0) {
                outer.dialog.setMessage("提交失败，请稍后再试");
                outer.dialog.setCancelable(true);
                outer.dialog.setCanceledOnTouchOutside(true);
                return;
            }
            // Writes into the listener's shared map, so later retries reuse and overwrite this
            // key.
            outer.params.put(outer.paramKey, json.optString("data"));
            DriverApi.postWithParams(outer.url, outer.params).enqueue(outer.callback);
        } catch (JSONException e) {
            // A reply that is not JSON fails the submit like no reply.
            e.printStackTrace();
            onNoData();
        }
    }
}
