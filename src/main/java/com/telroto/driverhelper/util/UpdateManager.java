/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the APK through the
 * system DownloadManager and installs it when the download completes. fetchUpdateInfo sends the
 * request with an UpdateCheckCallback that holds this manager. checkForUpdate compares versions
 * and either shows the update dialog or, for a user-requested check, an up-to-date notice.
 * startDownload enqueues the download and registers DownloadReceiver, whose broadcast leads to
 * onDownloadFinished. The update field must be set before the dialog, download or file name are
 * used, and startDownload must run first because onDownloadFinished reads downloadManager and
 * downloadId.
 */
package com.telroto.driverhelper.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.bean.UpdateEntity;
import com.telroto.driverhelper.view.CommonDialog;

import java.io.File;
import java.util.Arrays;

public class UpdateManager {


    Context context;
    /**
     * Not assigned in this class; while null, the version check returns false and the dialog is
     * not shown.
     */
    UpdateEntity.Update update;

    /**
     * version request by the user
     */
    boolean manualCheck = false;
    /**
     * Kept after the first build, so later showUpdateDialog calls never open a second dialog, and
     * never reshow this one.
     */
    android.support.v7.app.AlertDialog.Builder updateDialog = null;

    private ApiCallback callback = new UpdateCheckCallback(this);


    // Android download id
    private long downloadId;
    private DownloadManager downloadManager;
    /**
     * The same public directory is used to enqueue the download and to find the finished file, so
     * both must stay in step.
     */
    private String downloadDir = Environment.DIRECTORY_DOWNLOADS;

    private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

    public UpdateManager(Context context, boolean manualCheck) {
        this.context = context;
        this.manualCheck = manualCheck;
    }

    final void startDownload() {
        try {
            String url = update.getAndroid_url();
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedOverRoaming(false);
            // The file name is the app name followed by the offered version, e.g. version 2.1
            // gives the app name plus "2.1.apk".
            request.setDestinationInExternalPublicDir(downloadDir, buildFileName());
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(context.getString(R.string.app_name));
            request.setDescription("正在下载中...");
            request.setVisibleInDownloadsUi(true);
            downloadId = downloadManager.enqueue(request);
            // The filter matches completion of any download, which is why onDownloadFinished
            // filters its query by downloadId.
            context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showUpdateDialog() {
        try {
            if (update == null) return;
            if (updateDialog == null) {
                updateDialog = CommonDialog.createConfirm(context, "发现新版本", update.getAndroid_desc(), new UpdateDialogListener(this));
                updateDialog.setCancelable(false);
                updateDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onDownloadFinished() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // With no row for the stored id, the update dialog is offered instead; it appears only if
        // updateDialog was never built.
        if (!cursor.moveToFirst()) {
            showUpdateDialog();
        } else {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // In-progress states fall through without any action.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    File file = new File(Environment.getExternalStoragePublicDirectory(downloadDir),
                            buildFileName());
                    if (!file.exists()) {
                        break;
                    }
                    // Installs only an archive whose package name equals this app's and whose
                    // signature array equals the installed one; anything else shows the failure
                    // toast.
                    if (!matchesInstalledSignature(file)) {
                        AppContext.showToast("下载失败");
                        break;
                    }
                    VersionUtils.installApk(context, file);
                    break;
                case DownloadManager.STATUS_FAILED:
                    AppContext.showToast("下载失败");
                    break;
                default:
                    break;
            }
        }
        cursor.close();
    }

    private boolean matchesInstalledSignature(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // An archive that cannot be read, or that has no signatures, fails the check.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private String buildFileName() {
        return context.getString(R.string.app_name) + update.getAversion() + ".apk";
    }

    private boolean isNewerVersionAvailable() {
        if (update == null) {
            return false;
        }
        String version = VersionUtils.getVersionName();
        // Compared part by part as numbers, so 1.10 is newer than 1.9; a missing part counts as 0.
        String[] offered = update.getAversion().split("\\."), installed = version.split("\\.");
        for (int i = 0; i < Math.max(offered.length, installed.length); i++) {
            // E.g. offered 2.0.1 against installed 2.0: 2-2=0, 0-0=0, then 1-0=1, so the result is
            // true; equal versions finish the loop and return false.
            int diff = Integer.parseInt(i < offered.length ? offered[i] : "0")
                    - Integer.parseInt(i < installed.length ? installed[i] : "0");
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    final void checkForUpdate() {
        if (isNewerVersionAvailable()) {
            showUpdateDialog();
        } else if (manualCheck) {
            CommonDialog.createInfo(context, "已经是最新版本了").show();
        }
    }

    public void fetchUpdateInfo() {
        DriverApi.getSysVersion().enqueue(callback);
    }


}
