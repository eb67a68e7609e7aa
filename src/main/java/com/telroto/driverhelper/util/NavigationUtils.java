/*
 * Starts GeneralActivity with a fragment class in the "r_id" extra, shows CommonDialog instances
 * built from a title, URL, parameter map and CountCallback, and hides or shows the soft keyboard.
 * showKeyboardDelayed posts a ShowKeyboardTask to the view instead of opening the keyboard at
 * once.
 */
package com.telroto.driverhelper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.base.BaseFragment;
import com.telroto.driverhelper.view.CommonDialog;

import java.util.Map;

public class NavigationUtils {

    public static void startGeneralActivity(Context cxt, Class<? extends BaseFragment> fragmentClass) {
        Intent intent = new Intent(cxt, GeneralActivity.class);
        // Class implements Serializable, so it travels as an extra for GeneralActivity to read
        // back.
        intent.putExtra("r_id", fragmentClass);
        cxt.startActivity(intent);
    }

    public static void showDialogWithoutFinish(Activity activity, String title, String url, Map<String, Object> param, CountCallback callback) {
        CommonDialog.create(activity, title, url, param, callback).show();
    }

    public static void startGeneralActivity(Context cxt, Class<? extends BaseFragment> fragmentClass, Bundle extras) {
        Intent intent = new Intent(cxt, GeneralActivity.class);
        intent.putExtra("r_id", fragmentClass);
        // extras are merged after r_id, so a Bundle holding its own "r_id" key would replace the
        // fragment class.
        intent.putExtras(extras);
        cxt.startActivity(intent);
    }

    public static void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies only the window token.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showKeyboardDelayed(View view) {
        // The keyboard is requested 108 ms later on the main thread.
        view.postDelayed(new ShowKeyboardTask(view), 108);
    }

    public static void showDialog(Activity activity, String title, String url, Map<String, Object> param, CountCallback callback) {
        // finish defaults to true here. showDialogWithoutFinish uses the create overload without
        // the flag.
        CommonDialog.create(activity, title, url, param, callback, true).show();
    }

    public static void showDialog(Activity activity, String title, String url, Map<String, Object> param, CountCallback callback, boolean finish) {
        CommonDialog.create(activity, title, url, param, callback, finish).show();
    }
}
