/*
 * Creates preset dialogs: a blocking progress dialog, plain message and confirm builders, item
 * pickers, and confirm builders whose OK button starts a network submit. Each submit builder makes
 * one progress dialog and gives it to both the click listener, which shows it, and the reply
 * callback, which handles the outcome, so both work on the same instance. The builders are
 * returned unshown, and callers call show().
 */
package com.telroto.driverhelper.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.telroto.driverhelper.base.BasePhotoFragment;
import com.telroto.driverhelper.bean.Image;
import com.telroto.driverhelper.util.CountCallback;

import java.util.List;
import java.util.Map;

/**
 * Builds the app's dialogs.
 */
public class CommonDialog {

    /**
     * Back presses and outside touches do not close this dialog, so during a submit only code
     * closes it, except where a failure reply turns cancelling back on.
     */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * With a null listener the OK button still closes the dialog when tapped, as AlertDialog
     * buttons do.
     */
    public static AlertDialog.Builder createMessage(Context context, String message) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null);
    }

    /**
     * This Activity overload adds a cancel button whose null listener only closes the dialog.
     */
    public static AlertDialog.Builder createMessage(Activity activity, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton("确定", listener).setNegativeButton("取消", null);
    }

    public static AlertDialog.Builder createInfo(Context context, String message) {
        return createMessage(context, message);
    }

    public static AlertDialog.Builder createConfirm(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", listener).setNegativeButton("取消", null);
    }

    /**
     * Tapping an item passes its index in items to the listener and closes the dialog.
     */
    public static AlertDialog.Builder getSelectDialog(Activity activity, String title, String[] items, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity).setTitle(title).setItems(items, listener);
    }

    /**
     * Only forwards to getSelectDialog, so both names build the same picker.
     */
    public static AlertDialog.Builder create(Activity activity, String title, String[] items, DialogInterface.OnClickListener listener) {
        return getSelectDialog(activity, title, items, listener);
    }

    /**
     * Asks to confirm, then posts the params as JSON; on success the dialog closes.
     */
    public static AlertDialog.Builder create(Activity activity, String title, String url, Map<String, Object> params, CountCallback callback) {
        // The progress dialog is made once, when the builder is built, not on each click, so
        // repeated OK taps reuse the same dialog.
        ProgressDialog progress = createProgressDialog(activity, "提交中...");
        return new AlertDialog.Builder(activity).setTitle(title)
                .setPositiveButton("确定", new SimpleClickListener(progress, url, params, new DismissOnSuccessCallback(callback, progress)))
                .setNegativeButton("取消", null);
    }

    /**
     * Asks to confirm, then posts the params as JSON; on success the screen finishes, or goes back
     * when finish is false.
     */
    public static AlertDialog.Builder create(Activity activity, String title, String url, Map<String, Object> params, CountCallback callback, boolean finish) {
        // Here finish and activity go only to the reply callback; the click listener receives the
        // same url and params as in the overload above.
        ProgressDialog progress = createProgressDialog(activity, "提交中...");
        return new AlertDialog.Builder(activity).setTitle(title)
                .setPositiveButton("确定", new ParamsClickListener(progress, url, params, new FinishOnSuccessCallback(callback, progress, finish, activity)))
                .setNegativeButton("取消", null);
    }

    /**
     * Asks to confirm, then uploads the picked images (when there are any), puts the returned
     * file under paramKey and posts the form to apiName; on success the screen finishes when
     * finish is true.
     */
    public static AlertDialog.Builder getUploadDialog(BasePhotoFragment fragment, List<Image> images, String title, String apiName,
                                                      Map<String, String> params, CountCallback callback, boolean finish, String paramKey) {
        // images.size() is read once, here, so images added later don't change whether the upload
        // step runs; images must not be null. With a count of 0, OK posts params straight to
        // apiName.
        ProgressDialog progress = createProgressDialog(fragment.getActivity(), "提交中...");
        return new AlertDialog.Builder(fragment.getActivity()).setTitle(title)
                .setPositiveButton("确定", new UploadClickListener(progress, images.size(), fragment, params, paramKey, apiName,
                        new ProgressSubmitCallback(callback, progress, finish, fragment)))
                .setNegativeButton("取消", null);
    }
}
