/*
 * Walks a media cursor and turns each row whose file exists into an Image. An image is marked
 * selected when its name equals the fragment's selectedName or its path equals an already selected
 * image's path, and it is grouped into a folder for its parent directory. A catch-all folder leads
 * the list, but it gets its images only in FolderLoadedTask, which receives the flat image list,
 * the folders and that leading folder on the UI thread. Columns are read from host.columns in a
 * fixed order: path, name, date, id, thumbnail path and folder name.
 */
package com.telroto.driverhelper.image.selectview;

import android.database.Cursor;

import com.telroto.driverhelper.bean.Image;
import com.telroto.driverhelper.bean.ImageFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageScanTask implements Runnable {

    final SelectFragment.ImageQueryTask host;
    final Cursor cursor;

    ImageScanTask(SelectFragment.ImageQueryTask host, Cursor cursor) {
        this.host = host;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        ArrayList<Image> tmpImages = new ArrayList<>();

        // Index 0 holds the catch-all folder; after it comes one folder per directory, in the
        // order each directory first appears.
        List<ImageFolder> tmpFolders = new ArrayList<>();
        ImageFolder allImageFolder = new ImageFolder();
        allImageFolder.setName("全部照片");
        allImageFolder.setPath("");
        tmpFolders.add(allImageFolder);
        // An empty cursor skips the loop, but the UI task still runs, with no images and only the
        // catch-all folder.
        if (this.cursor.getCount() > 0) {
            // Any exception, such as an unknown column in getColumnIndexOrThrow, ends the scan at
            // that row; images read before it are kept and still posted.
            try {
                cursor.moveToFirst(); //光标移动到开头

                // A do-while is needed because moveToFirst has already placed the cursor on row
                // one; a plain while(moveToNext) would skip that row.
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(this.host.columns[0]));
                    // A row without a path is skipped like a missing file.
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        // In a do-while, continue still evaluates cursor.moveToNext(), so skipped
                        // rows advance the cursor instead of looping forever.
                        continue;
                    }

                    String name = cursor.getString(cursor.getColumnIndexOrThrow(this.host.columns[1]));
                    long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(this.host.columns[2]));
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(this.host.columns[3]));
                    String thumbPath = cursor.getString(cursor.getColumnIndexOrThrow(this.host.columns[4]));
                    String folderName = cursor.getString(cursor.getColumnIndexOrThrow(this.host.columns[5]));

                    Image image = new Image();
                    image.setPath(path);
                    image.setName(name);
                    image.setDate(dateTime);
                    image.setId(id);
                    image.setThumbPath(thumbPath);
                    image.setFolderName(folderName);
                    tmpImages.add(image);

                    if (this.host.fragment.selectedName != null && this.host.fragment.selectedName.equals(image.getName())) {
                        image.setSelect(true);
                        this.host.fragment.selectedImages.add(image);
                    }

                    // Matching by path keeps a check mark on a file chosen before this scan, even
                    // though the scan builds a new Image object for it.
                    if (this.host.fragment.selectedImages.size() > 0) {
                        for (Image selectedImage : this.host.fragment.selectedImages) {
                            if (selectedImage.getPath().equals(image.getPath())) {
                                image.setSelect(true);
                            }
                        }
                    }

                    // 按文件夹分类
                    File parentFile = file.getParentFile();
                    ImageFolder folder = new ImageFolder();
                    folder.setName(parentFile.getName());
                    folder.setPath(parentFile.getAbsolutePath());

                    // List.contains and indexOf use ImageFolder.equals to find an earlier folder
                    // for this directory; the fresh folder is kept only when none matches.
                    if (!tmpFolders.contains(folder)) {
                        folder.getImages().add(image);
                        // The first image seen in each directory becomes that folder's cover.
                        folder.setAlbumPath(image.getPath());
                        tmpFolders.add(folder);
                    } else {
                        ImageFolder f = tmpFolders.get(tmpFolders.indexOf(folder));
                        f.getImages().add(image);
                    }
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Through the activity: the grid's view may not be attached yet, and its pre-attach queue
        // is not safe to fill from this thread.
        this.host.fragment.getActivity().runOnUiThread(new FolderLoadedTask(this, allImageFolder, tmpImages, tmpFolders));
    }

}
