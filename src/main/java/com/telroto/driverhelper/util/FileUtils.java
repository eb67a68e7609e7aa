/*
 * Returns the text after the last dot; with no dot the whole name comes back, and blank gives "".
 */
package com.telroto.driverhelper.util;

public class FileUtils {
    public static String getFileExtension(String fileName) {
        if (CommonUtils.isBlank(fileName)) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf('.') + 1);
    }
}
