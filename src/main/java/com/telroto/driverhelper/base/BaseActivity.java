/*
 * Base for the app's screens. onCreate checks the launch extras, sets the subclass layout, binds
 * views with ButterKnife and then runs initViews, initData and initListeners in that order. One
 * progress dialog per activity is created when first needed and then reused, and a destroyed flag
 * lets later callbacks check whether the screen is gone.
 */
package com.telroto.driverhelper.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.telroto.driverhelper.view.CommonDialog;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity {

    private ProgressDialog progressDialog;

    private boolean destroyed;

    protected void initData() {
    }

    protected void initViews() {
    }

    protected boolean checkArguments(Bundle args) {
        return true;
    }

    protected abstract int getLayoutId();

    protected void initListeners() {
    }

    public boolean isActivityDestroyed() {
        return destroyed;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Any exception from setup, including one from a subclass hook, is printed and not
        // rethrown, so the activity stays open with whatever steps had finished.
        try {
            super.onCreate(savedInstanceState);
            // When checkArguments returns false, no layout is set and none of the hooks run; the
            // extras are null when the intent carries none.
            if (checkArguments(getIntent().getExtras())) {
                setContentView(getLayoutId());
                // Bound first, so initViews can use the bound fields.
                ButterKnife.bind(this);
                initViews();
                initData();
                initListeners();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so code running during teardown already sees the activity as
        // destroyed.
        destroyed = true;
        super.onDestroy();
    }

    public void showProgressDialog(String message) {
        // Dismissing first means a second call changes the message on the same dialog instead of
        // stacking a new one.
        dismissProgressDialog();
        if (progressDialog == null) {
            progressDialog = CommonDialog.createProgressDialog(this, message);
        } else {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
