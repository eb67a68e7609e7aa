/*
 * On click, reads the dialog's code field as it stands and hands the text, with the activity given
 * at construction, to VerifyCodeDialog.verifyCode.
 */
package com.telroto.driverhelper.view;

import android.app.Activity;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final VerifyCodeDialog owner;

    final Activity activity;

    SubmitClickListener(VerifyCodeDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String code = owner.codeInput.getText().toString();

        owner.verifyCode(activity, code);
    }
}
