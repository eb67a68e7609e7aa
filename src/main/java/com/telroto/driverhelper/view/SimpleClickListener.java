/*
 * Confirm-button handler that shows the progress dialog and then queues a JSON post of params to
 * url. The callback receives the reply and is left to update or close the dialog.
 */
package com.telroto.driverhelper.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.BaseCallback;

import java.util.Map;

/**
 * Confirm button handler that posts params as JSON, unlike the upload listeners, which use
 * postWithParams.
 */
final class SimpleClickListener implements DialogInterface.OnClickListener {
	final ProgressDialog dialog;
	final String url;
	final Map params;
	final BaseCallback callback;

	SimpleClickListener(ProgressDialog dialog, String url, Map params,
	                    BaseCallback callback) {
		this.dialog = dialog;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The stored progress dialog is shown, not the clicked dialog passed as a parameter; it
		// covers the wait for the reply.
		this.dialog.show();
		DriverApi.postJsonParams(url, params).enqueue(callback);
	}
}
