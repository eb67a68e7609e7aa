package com.telroto.driverhelper.image.selectview;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.view.CommonDialog;

/**
 * The picture picker screen: hosts SelectFragment, which returns the picked paths as the extra
 * "paths" (String[]). Extras: "select_mode" (1 picks one picture, any other value many) and
 * "selected_name" (the name of a picture picked before).
 */
public class SelectActivity extends AppCompatActivity implements SelectViewContract.FragmentView {

    private static final int REQUEST_STORAGE = 1;

    private Config config;
    private final AdapterConfig adapterConfig = new AdapterConfig();
    private SelectViewContract.ResultCallback pendingCallback;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new Config(getIntent().getIntExtra("select_mode", 1));
        if (savedInstanceState == null) {
            SelectFragment fragment = new SelectFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Reading the pictures needs the storage permission; the callback hears whether it was given.
     */
    @Override
    public void loadImages(SelectViewContract.ResultCallback callback) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            callback.onSuccess();
            return;
        }
        pendingCallback = callback;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE || pendingCallback == null) {
            return;
        }
        SelectViewContract.ResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public AdapterConfig getAdapterConfig() {
        return adapterConfig;
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = CommonDialog.createProgressDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        AppContext.showToast("没有找到图片");
    }

    /**
     * How the picker picks.
     */
    public static class Config {
        private final int mode;

        public Config(int mode) {
            this.mode = mode;
        }

        /**
         * 1: one picture, and a picture picked before is shown again; otherwise many.
         */
        public int getSelectMode() {
            return mode;
        }

        /**
         * Whether the grid starts with a camera cell; this grid has none.
         */
        public boolean hasCamera() {
            return false;
        }
    }

    /**
     * Settings for the picture grid; it uses its defaults.
     */
    public static class AdapterConfig {
    }
}
