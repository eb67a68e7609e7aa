/*
 * Handles the server reply to a submit made behind a progress dialog. A code of 1 counts as
 * success: the optional handler gets progress 0, a toast is shown and the dialog closes. Any other
 * code keeps the dialog open, showing the server message. No reply, or a reply that is not JSON,
 * goes to onNoData, which calls handler.onStart and leaves a failure message the user can dismiss.
 */
package com.telroto.driverhelper.view;

import android.app.ProgressDialog;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CountCallback;

import org.json.JSONObject;

final class DismissOnSuccessCallback extends BaseCallback {
	final CountCallback handler;
	final ProgressDialog dialog;

	DismissOnSuccessCallback(CountCallback handler, ProgressDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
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
			// optInt yields 0 for a missing code, so such a reply takes the failure branch.
			int code = jsonObject.optInt("code");
			if (code == 1) {
				if(handler != null){
					handler.onProgress(0);
				}
				AppContext.showToast("提交成功");
				dialog.dismiss();
			} else {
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
