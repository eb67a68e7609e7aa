/*
 * Handles a submit reply for a BasePhotoFragment screen. On code 1 it passes the new record's id
 * to the optional handler, shows a toast, closes the dialog and, when finishOnSuccess is set,
 * finishes the host's activity. A non-1 code or a reply that is not JSON turns the dialog into a
 * dismissible message. Only onNoData, the no-reply path, calls handler.onStart.
 */
package com.telroto.driverhelper.view;

import android.app.ProgressDialog;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.base.BasePhotoFragment;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CountCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ProgressSubmitCallback extends BaseCallback {
	final CountCallback handler;
	final ProgressDialog dialog;
	final boolean finishOnSuccess;
	final BasePhotoFragment host;

	ProgressSubmitCallback(CountCallback handler, ProgressDialog progressDialog, boolean finish, BasePhotoFragment fragment) {
		this.handler = handler;
		this.dialog = progressDialog;
		this.finishOnSuccess = finish;
		this.host = fragment;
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
			int result = jsonObject.optInt("code");
			if (result == 1) {
				if (handler != null) {
					// The handler gets the id inside data, or 0 when data or its id is absent; a
					// reply of {"code":1,"data":{"id":7}} reports 7.
					JSONObject dataJson = jsonObject.optJSONObject("data");
					if (dataJson == null) {
						handler.onProgress(0);
					} else {
						handler.onProgress(dataJson.optInt("id"));
					}
				}
				AppContext.showToast("提交成功");
				dialog.dismiss();
				if(finishOnSuccess){
					// Uses the fragment's hostActivity, so the host must still hold its activity
					// when the reply arrives.
					host.hostActivity.finish();
				}
			} else {
				String message = jsonObject.optString("message");
				dialog.setMessage(message);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			dialog.setMessage("提交失败，请稍后再试");
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
		}
	}

}
