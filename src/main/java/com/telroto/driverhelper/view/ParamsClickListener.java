package com.telroto.driverhelper.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.BaseCallback;

import java.util.Map;

/**
 * Confirm button handler: shows the progress dialog and posts the params as JSON with the given
 * callback.
 */
final class ParamsClickListener implements DialogInterface.OnClickListener {
	final ProgressDialog dialog;
	final String url;
	final Map params;
	final BaseCallback callback;

	ParamsClickListener(ProgressDialog dialog, String url, Map params,
	                    BaseCallback callback) {
		this.dialog = dialog;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.show();
		DriverApi.postJsonParams(url, params).enqueue(callback);
	}
}
