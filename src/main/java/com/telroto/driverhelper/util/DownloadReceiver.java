/*
 * Forwards each broadcast it receives to its UpdateManager's onDownloadFinished, which queries the
 * stored download id itself.
 */
package com.telroto.driverhelper.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadReceiver extends BroadcastReceiver {

    final UpdateManager updater;

    DownloadReceiver(UpdateManager updater) {
        this.updater = updater;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        updater.onDownloadFinished();
    }
}
