package com.telroto.driverhelper.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.telroto.driverhelper.ExecutorHelper;

/**
 * Progress dialog that appears only after a delay, so quick work ends without it ever showing;
 * an error (showError) shows at once.
 */
public class WaitDialog extends ProgressDialog {

    Activity activity;
    boolean shown = true;

    public WaitDialog(Activity context) {
        super(context);
        this.activity = context;
        showMessage("\u8bf7\u7a0d\u540e...");
        // Must follow showMessage, which turns outside-touch cancel back on.
        setCanceledOnTouchOutside(false);
    }

    // Shows the dialog right away, bypassing the delayed show()
    static void showNow(WaitDialog dialog) {
        dialog.superShow();
    }

    @Override
    public void dismiss() {
        shown = false;
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        // Every show() waits 1000 ms before appearing.
        showAfterDelay(1000);
    }

    public void showMessage(String msg) {
        super.setMessage(msg);
        setCanceledOnTouchOutside(true);
    }

    public void showAfterDelay(int delayMillis) {
        this.shown = true;
        ExecutorHelper.execute(new DelayedShowTask(this, delayMillis));
    }

    /**
     * Shows the message at once and lets the user dismiss the dialog.
     */
    public void showError(String msg) {
        showMessage(msg);
        setCancelable(true);
        superShow();
    }

    private void superShow() {
        super.show();
    }
}
