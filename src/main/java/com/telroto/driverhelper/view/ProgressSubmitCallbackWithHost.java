/*
 * Handles a submit reply for a BaseTitleFragment screen, in the same way as the BasePhotoFragment
 * version. A code of 1 sends the id found in data, or 0, to the optional handler, then shows a
 * toast and closes the dialog. It finishes the host activity when finishOnSuccess is set. A
 * failure code shows the server message. Missing or unparsable replies leave a failure message
 * that can be dismissed by back or by an outside touch.
 */
package com.telroto.driverhelper.view;

import android.app.ProgressDialog;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CountCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ProgressSubmitCallbackWithHost extends BaseCallback {
	final CountCallback handler;
	final ProgressDialog dialog;
	final boolean finishOnSuccess;
	final BaseTitleFragment host;

	ProgressSubmitCallbackWithHost(CountCallback handler, ProgressDialog dialog,
	                               boolean finishOnSuccess, BaseTitleFragment host) {
		this.handler = handler;
		this.dialog = dialog;
		this.finishOnSuccess = finishOnSuccess;
		this.host = host;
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
				if (handler != null) {
					JSONObject dataJson = jsonObject.optJSONObject("data");
					if (dataJson == null) {
						handler.onProgress(0);
					} else {
						// optInt gives 0 when data has no numeric id, so the handler sees 0 in
						// that case as well.
						handler.onProgress(dataJson.optInt("id"));
					}
				}
				AppContext.showToast("提交成功");
				dialog.dismiss();
				if(finishOnSuccess){
					// hostActivity is read at reply time, so the fragment must still be attached
					// to its activity.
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
