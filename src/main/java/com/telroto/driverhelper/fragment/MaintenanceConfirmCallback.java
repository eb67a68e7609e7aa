package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.util.CountCallback;

class MaintenanceConfirmCallback implements CountCallback {

    final RecordItemClickListener owner;

    MaintenanceConfirmCallback(RecordItemClickListener owner) {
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
