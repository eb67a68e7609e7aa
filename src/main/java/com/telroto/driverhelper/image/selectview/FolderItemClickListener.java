package com.telroto.driverhelper.image.selectview;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telroto.driverhelper.bean.ImageFolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a folder row tells the dialog's listener which folder was chosen.
 */
class FolderItemClickListener extends OnItemClickListener {

    final FolderDialog dialog;

    FolderItemClickListener(FolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        dialog.listener.onFolderSelected(dialog, (ImageFolder) adapter.getItem(position));
    }
}
