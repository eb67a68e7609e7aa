/*
 * A click on the view this listener is set on closes the owning VerifyCodeDialog through
 * dismissDialog.
 */
package com.telroto.driverhelper.view;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {

    final VerifyCodeDialog owner;

    CancelClickListener(VerifyCodeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismissDialog();
    }
}
