package com.telroto.driverhelper.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.telroto.driverhelper.util.CountCallback;

import java.util.Map;

/**
 * Builds the app's dialogs.
 */
public class CommonDialog {

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static AlertDialog.Builder createMessage(Context context, String message) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null);
    }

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

    public static AlertDialog.Builder getSelectDialog(Activity activity, String title, String[] items, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity).setTitle(title).setItems(items, listener);
    }

    public static AlertDialog.Builder create(Activity activity, String title, String[] items, DialogInterface.OnClickListener listener) {
        return getSelectDialog(activity, title, items, listener);
    }

    /**
     * Asks to confirm, then posts the params as JSON; on success the dialog closes.
     */
    public static AlertDialog.Builder create(Activity activity, String title, String url, Map<String, Object> params, CountCallback callback) {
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
        ProgressDialog progress = createProgressDialog(activity, "提交中...");
        return new AlertDialog.Builder(activity).setTitle(title)
                .setPositiveButton("确定", new ParamsClickListener(progress, url, params, new FinishOnSuccessCallback(callback, progress, finish, activity)))
                .setNegativeButton("取消", null);
    }
}
