/*
 * Groups Images under a folder with a name, a path and an album path. The image list is created
 * empty in the constructor and has no setter, so getImages never returns null and callers add to
 * the returned list directly.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class ImageFolder extends Base {
    private ArrayList<Image> images;
    private String name;
    private String path;
    private String albumPath;

    public ImageFolder() {
        images = new ArrayList<Image>();
    }

    /**
     * Paths compare case-insensitively, so "/DCIM/Camera" equals "/dcim/camera"; if either path is
     * null, the folders are equal only when both are null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ImageFolder) {
            ImageFolder other = (ImageFolder) obj;
            if (other.getPath() == null || path == null) {
                return other.getPath() == path;
            }
            return other.getPath().toLowerCase().equals(path.toLowerCase());
        }
        return false;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
