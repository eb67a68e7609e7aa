/*
 * On an editor action, reads the dialog's code field and hands it with the stored activity to
 * VerifyCodeDialog.verifyCode.
 */
package com.telroto.driverhelper.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

class SubmitEditorListener implements TextView.OnEditorActionListener {

    final VerifyCodeDialog owner;

    final Activity activity;

    SubmitEditorListener(VerifyCodeDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final String code = owner.codeInput.getText().toString();

        owner.verifyCode(activity, code);

        // actionId is not checked, so every editor action submits and is reported as handled.
        return true;
    }
}
