/*
 * Handles the reply to a submit behind a progress dialog and leaves the screen when it succeeds.
 * On code 1 it reports progress 0 to the optional handler, shows a toast and closes the dialog. It
 * then either finishes the activity or acts as a back press, depending on finishOnSuccess. Other
 * codes show the server message. No reply, or an unparsable one, goes to onNoData, which calls
 * handler.onStart and shows a failure message.
 */
package com.telroto.driverhelper.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CountCallback;

import org.json.JSONObject;

final class FinishOnSuccessCallback extends BaseCallback {
	final CountCallback handler;
	final ProgressDialog dialog;
	final boolean finishOnSuccess;
	final Activity activity;

	FinishOnSuccessCallback(CountCallback handler, ProgressDialog dialog,
	                        boolean finishOnSuccess, Activity activity) {
		this.handler = handler;
		this.dialog = dialog;
		this.finishOnSuccess = finishOnSuccess;
		this.activity = activity;
	}

	@Override
	public void onNoData() {
		if(handler != null){
			handler.onStart();
		}
		dialog.setMessage("提交失败，请稍后再试");
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onSuccess(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			int code = jsonObject.optInt("code");
			if (code == 1) {
				if(handler != null){
					handler.onProgress(0);
				}
				AppContext.showToast("提交成功");
				dialog.dismiss();
				// True ends the activity outright; false goes through onBackPressed, so the
				// activity's own back handling decides where to go.
				if (finishOnSuccess) {
					activity.finish();
				} else {
					activity.onBackPressed();
				}
			} else {
				// Here the dialog becomes cancelable only by the back key, not by a touch outside
				// as in onNoData.
				dialog.setMessage(jsonObject.optString("message"));
				dialog.setCancelable(true);
			}
		} catch (Exception e) {
			// An unparsable reply fails the submit like no reply.
			e.printStackTrace();
			onNoData();
		}
	}
}
