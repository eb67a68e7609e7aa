/*
 * Reacts to the folder dialog. Picking a folder shows that folder's images in the grid, scrolled
 * to the top, and closes the dialog. It then puts the folder name on the selector and stores it
 * under the last_folder preference. Opening the dialog turns the selector's arrow icon up, and
 * dismissing it turns the arrow back down.
 */
package com.telroto.driverhelper.image.selectview;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ImageFolder;

class FolderSelectListener implements FolderDialog.Listener {

    final SelectFragment fragment;
    
    FolderSelectListener(SelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFolderSelected(FolderDialog dialog, ImageFolder folder) {
        SelectFragment.showImages(this.fragment, folder.getImages());
        this.fragment.mContentView.scrollToPosition(0);
        dialog.dismiss();
        this.fragment.mSelectFolderView.setText(folder.getName());
        AppContext.setPreference("last_folder", folder.getName());
    }

    @Override
    public void onDismiss() {
        this.fragment.mSelectFolderIcon.setImageResource(R.mipmap.ic_arrow_bottom);
    }

    @Override
    public void onOpened() {
        this.fragment.mSelectFolderIcon.setImageResource(R.mipmap.ic_arrow_top);
    }
}
