/*
 * Tests the update prompt MainActivity raises from the version the server reports. A
 * DownloadManager shadow counts enqueue calls and keeps the last id and the title each request had
 * when enqueued. Helpers launch MainActivity logged in with storage granted, wait for the
 * AlertDialog and confirm it. A further helper finishes the recorded download by writing an empty
 * file at the request's destination, describing it to the package manager as this package with a
 * chosen signature, and broadcasting completion. The tests then check the install intent and the
 * cases where no install or prompt may follow.
 */
package com.telroto.driverhelper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The update check MainActivity runs on resume, against the version the backend stand-in offers.
 */
@Config(shadows = UpdateTest.EnqueueShadow.class)
public class UpdateTest extends AppTestCase {

    /**
     * completeDownload gives the installed package this signature every time. An archive given the
     * same value therefore matches it, and any other value differs.
     */
    private static final Signature SIGNATURE = new Signature("0a1b2c3d");

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openMain() {
        storeLogin();
        // The counter is static, so it is reset on each launch; confirmDownload expects exactly 1
        // after the button press.
        EnqueueShadow.enqueued = 0;
        // As on a device, the public directories lie under the external storage FileProvider serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return launch(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /**
     * Polls because the dialog appears only once the version reply has been handled, not at
     * launch.
     */
    private AlertDialog waitForUpdateDialog() {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Lets the shadow of the enqueued request finish, with the APK where its destination points. */
    private void completeDownload(long id, Signature signature) throws IOException {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(request);
        // Marks the request successful and creates an empty file where its destination points, so
        // the completion refers to a file that exists.
        shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        File apk = new File(shadow.getDestination().getPath());
        apk.getParentFile().mkdirs();
        new FileOutputStream(apk).close();
        // Declares what the archive at that path holds: this app's package name with the given
        // signature.
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {signature};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // Resets the installed package's signature to SIGNATURE, so only the archive's signature
        // varies between tests.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {SIGNATURE};
        // The broadcast carries the download id so a receiver can match it to the enqueued
        // request. Idling the main looper delivers the broadcast before the caller checks toasts
        // or started activities.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message must be the notes the server was given. Pressing the positive button must
     * enqueue exactly one request, whose id is returned for completeDownload.
     */
    private long confirmDownload() {
        AlertDialog dialog = waitForUpdateDialog();
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, EnqueueShadow.enqueued);
        return EnqueueShadow.lastId;
    }

    @Test
    public void newerVersionDownloadsAndInstallsTheApk() throws IOException {
        server.setVersion("2.0", "修复若干问题", ApiConfig.BASE_URL + "app.apk");
        Activity main = openMain();
        long id = confirmDownload();
        assertEquals("司机助手", EnqueueShadow.titleAtEnqueue);

        completeDownload(id, SIGNATURE);
        // A matching signature must lead to an ACTION_VIEW of the APK type through this app's
        // FileProvider authority, at Download/ followed by the app name and the offered version.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.telroto.driverhelper.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/Download/司机助手2.0.apk"));
    }

    @Test
    public void apkSignedByAnotherIsNotInstalled() throws IOException {
        server.setVersion("2.0", "修复若干问题", ApiConfig.BASE_URL + "app.apk");
        Activity main = openMain();
        // The archive gets a signature unlike SIGNATURE, so the failure toast must show and no
        // activity may start.
        completeDownload(confirmDownload(), new Signature("ffee"));
        assertEquals("下载失败", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * With 1.9 installed and 1.10 offered, a string comparison would rank "1.10" lower, because
     * '1' sorts before '9'. The dialog appearing in confirmDownload shows that the parts compare
     * as the numbers 10 and 9.
     */
    @Test
    public void versionPartsCompareAsNumbers() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        server.setVersion("1.10", "修复若干问题", ApiConfig.BASE_URL + "app.apk");
        openMain();
        confirmDownload();
    }

    @Test
    public void aRefusedStorageRequestIsNotAskedAgainOnResume() {
        storeLogin();
        // Built directly instead of through openMain, so storage stays ungranted. After the
        // denial, a pause and resume must not start another activity for result, which is how a
        // permission request shows up here.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        answerPermissions(controller.get(), PackageManager.PERMISSION_DENIED);
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        controller.pause().stop().destroy();
    }

    @Test
    public void sameVersionShowsNothing() {
        MainActivity main = openMain();
        // Waits on the private appUpdater field's update reply, because for the current version no
        // dialog should ever come. Idling afterwards gives any dialog the reply might trigger time
        // to appear before the check.
        final UpdateManager updater = ReflectionHelpers.getField(main, "appUpdater");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return updater.update != null;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    /** Records the request as the platform's DownloadManager takes it: at enqueue. */
    @Implements(DownloadManager.class)
    public static class EnqueueShadow extends ShadowDownloadManager {
        /**
         * Static because Robolectric creates the shadow instance and the test reads these fields
         * through the class; openMain resets only enqueued.
         */
        static int enqueued;
        static long lastId;
        static String titleAtEnqueue;

        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            ShadowRequest shadow = Shadow.extract(request);
            // A null title is kept as null rather than converted, and a set title is copied to a
            // String at this moment.
            titleAtEnqueue = shadow.getTitle() == null ? null : shadow.getTitle().toString();
            enqueued++;
            // The id super.enqueue assigns is the one completeDownload later looks up with
            // getRequest.
            lastId = super.enqueue(request);
            return lastId;
        }
    }
}
