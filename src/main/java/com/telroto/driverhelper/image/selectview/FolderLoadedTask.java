package com.telroto.driverhelper.image.selectview;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.bean.Image;
import com.telroto.driverhelper.bean.ImageFolder;
import com.telroto.driverhelper.view.EmptyLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Posted by ImageScanTask through runOnUiThread, so it runs on the UI thread and may touch the
 * fragment's views.
 */
class FolderLoadedTask implements Runnable {

    final ImageScanTask loader;
    final ImageFolder allFolder;
    final ArrayList<Image> images;
    final List<ImageFolder> folders;

    FolderLoadedTask(ImageScanTask loader, ImageFolder allFolder, ArrayList<Image> images,
                     List<ImageFolder> folders) {
        this.loader = loader;
        this.allFolder = allFolder;
        this.images = images;
        this.folders = folders;
    }

    @Override
    public void run() {
        this.allFolder.getImages().addAll(this.images);
        if (this.loader.host.fragment.fragmentView.getConfig().hasCamera()) {
            // With a camera cell the cover is the second image, so one image gives a null cover.
            this.allFolder.setAlbumPath(this.images.size() > 1 ? this.images.get(1).getPath() : null);
        } else {
            this.allFolder.setAlbumPath(this.images.size() > 0 ? this.images.get(0).getPath() : null);
        }
        this.loader.host.fragment.adapter.setNewData(this.folders);
        String lastFolder = ApiConfig.getLastFolder();
        // An empty value, or one matching no folder name (the folder is gone), shows every scanned
        // image.
        if (!lastFolder.equals("")) {
            boolean found = false;
            for (ImageFolder folder : this.folders) {
                // Folders come from directory names, so names can repeat; each match is applied in
                // turn and the last one wins.
                if (folder.getName().equals(lastFolder)) {
                    SelectFragment.showImages(this.loader.host.fragment, folder.getImages());
                    this.loader.host.fragment.mContentView.scrollToPosition(0);
                    this.loader.host.fragment.mSelectFolderView.setText(lastFolder);
                    found = true;
                }
            }
            if (!found) {
                SelectFragment.showImages(this.loader.host.fragment, this.images);
            }
        } else {
            SelectFragment.showImages(this.loader.host.fragment, this.images);
        }
        // Drops selections whose files are gone, so the count passed below only covers files still
        // on disk.
        if ((this.loader.host.fragment.selectedImages.size() > 0)) {
            List<Image> removeList = new ArrayList<>();
            for (Image image : this.loader.host.fragment.selectedImages) {
                File file = new File(image.getPath());
                if (!file.exists()) {
                    removeList.add(image);
                }
            }
            this.loader.host.fragment.selectedImages.removeAll(removeList);
        }
        // Runs only when getSelectMode() is 1 and a name was preselected.
        if (this.loader.host.fragment.fragmentView.getConfig().getSelectMode() == 1 && this.loader.host.fragment.selectedName != null) {
            this.loader.host.fragment.selectPrevious();
        }
        SelectFragment.showSelectedCount(this.loader.host.fragment, this.loader.host.fragment.selectedImages.size());
        this.loader.host.fragment.mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
}
