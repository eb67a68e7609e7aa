package com.telroto.driverhelper.view;

import android.view.View;

/**
 * Click handler whose only effect is closing the code dialog.
 */
class ValidateClickListener implements android.view.View.OnClickListener {

    final VerifyCodeDialog owner;

    ValidateClickListener(VerifyCodeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismissDialog();
    }
}
