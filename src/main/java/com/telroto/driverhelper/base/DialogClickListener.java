/*
 * Passes a dialog click on to BasePhotoFragment.onChooseSource, along with the position given at
 * construction, so the owner knows which position the choice is for.
 */
package com.telroto.driverhelper.base;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final BasePhotoFragment owner;
    final int position;

    DialogClickListener(BasePhotoFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.onChooseSource(this.position, which);
    }
}
