/*
 * Runs on the UI thread after DelayedShowTask's wait and shows the dialog at once through
 * WaitDialog.showNow, unless its activity is finishing; any exception from showing is printed and
 * dropped.
 */
package com.telroto.driverhelper.view;

class ShowWaitDialogTask implements Runnable {

    final DelayedShowTask waiter;

    ShowWaitDialogTask(DelayedShowTask waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        // only show while the activity is still alive
        try {
            if (!this.waiter.dialog.activity.isFinishing())
                WaitDialog.showNow(this.waiter.dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
