/*
 * Dialog button listener that opens the system application settings screen from the given activity
 * on any button press; the which argument is ignored.
 */
package com.telroto.driverhelper.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    SettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS);
        activity.startActivity(intent);
    }
}
