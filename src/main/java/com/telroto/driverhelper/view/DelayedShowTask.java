/*
 * Sleeps delayMillis on the thread running it, then posts ShowWaitDialogTask to the UI thread only
 * if dismiss has not cleared the dialog's shown flag in the meantime; an interrupt during the
 * sleep skips the show.
 */
package com.telroto.driverhelper.view;

class DelayedShowTask implements Runnable {

    final WaitDialog dialog;
    final int delayMillis;

    DelayedShowTask(WaitDialog dialog, int delayMillis) {
        this.dialog = dialog;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(this.delayMillis);
            if (this.dialog.shown)
                this.dialog.activity
                        .runOnUiThread(new ShowWaitDialogTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
