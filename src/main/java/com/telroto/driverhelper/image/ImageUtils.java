package com.telroto.driverhelper.image;

/**
 * Image file helpers.
 */
public class ImageUtils {

    /**
     * A local file path from a path or a "file://" address.
     */
    public static String getFilePath(String path) {
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }
}
