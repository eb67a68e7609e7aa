/*
 * Represents one picture: its folder name, file name, path, thumbnail path, a date held as a long,
 * and a selection flag toggled by setSelect.
 */
package com.telroto.driverhelper.bean;

public class Image extends Base {
    private String folderName;
    private String name;
    private String path;
    private long date;
    private boolean isSelect;
    private String thumbPath;

    /**
     * Equality rests on path alone: two Images with the same path are equal whatever their name,
     * date or selection, and anything that is not an Image is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Image) {
            return this.path.equals(((Image) obj).getPath());
        }
        return false;
    }

    public long getDate() {
        return date;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Overrides the inherited setter and writes the inherited id field directly.
     */
    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
