package com.telroto.driverhelper.image.selectview;

import android.view.View;

import com.telroto.driverhelper.bean.ImageFolder;

import b.a.a.a.a.l;

/**
 * A tap on a folder row tells the dialog's listener which folder was chosen.
 */
class FolderItemClickListener extends b.a.a.a.a.c.c_2 {

    final FolderDialog dialog;

    FolderItemClickListener(FolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void e(l adapter, View view, int position) {
        dialog.listener.onFolderSelected(dialog, (ImageFolder) adapter.e(position));
    }
}
