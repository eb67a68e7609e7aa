/*
 * Starts the owning UpdateManager's download on any button click, then clears the manager's
 * updateDialog reference.
 */
package com.telroto.driverhelper.util;

import android.content.DialogInterface;

class UpdateDialogListener implements DialogInterface.OnClickListener {
    final UpdateManager owner;

    UpdateDialogListener(UpdateManager manager) {
        owner = manager;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.startDownload();
        owner.updateDialog = null;
    }

}
