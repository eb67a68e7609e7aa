/*
 * Completion hook for a reminder-item confirmation: any progress report sets the fragment reached
 * through the listener's owner refreshing, and onStart does nothing.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.util.CountCallback;

class MaintenanceConfirmCallback implements CountCallback {

    final ReminderItemClickListener owner;

    MaintenanceConfirmCallback(ReminderItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int progress) {
        owner.owner.setRefreshing(true);
    }

    @Override
    public void onStart() {
    }
}
