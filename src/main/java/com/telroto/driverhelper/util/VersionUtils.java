/*
 * Reads the installed app's version name and hands a downloaded APK file to the system package
 * installer.
 */
package com.telroto.driverhelper.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.telroto.driverhelper.AppContext;

import java.io.File;

public class VersionUtils {

    /**
     * The installed versionName, "" when it can't be read.
     */
    public static String getVersionName() {
        Context context = AppContext.getInstance();
        try {
            // Looks up this app's own package with no extra flags, only to read its versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Hands a downloaded APK to the system installer.
     */
    public static void installApk(Context context, File file) {
        // The authority is the package name plus ".fileprovider", so a FileProvider with that
        // authority must be declared and must cover the file's directory, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
