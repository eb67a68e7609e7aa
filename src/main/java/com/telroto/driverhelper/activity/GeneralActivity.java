/*
 * Hosts a single fragment whose class is passed in the launch Bundle under "r_id", falling back to
 * LoginFragment when none is given. checkArguments settles that class before the first fragment is
 * started, and onCreate sets dark status bar icons before the base setup runs. The live instance
 * is kept in a static field between onCreate and onDestroy.
 */
package com.telroto.driverhelper.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseContainerActivity;
import com.telroto.driverhelper.base.BaseFragment;
import com.telroto.driverhelper.fragment.LoginFragment;

public class GeneralActivity extends BaseContainerActivity {
    public static GeneralActivity instance;

    private Class<? extends BaseFragment> fragmentClass;

    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.lay_error).setVisibility(View.GONE);
    }

    @Override
    public Class<? extends BaseFragment> getFirstFragmentClass() {
        return fragmentClass;
    }

    @Override
    protected boolean checkArguments(Bundle args) {
        if (null != args) {
            fragmentClass = (Class<? extends BaseFragment>) args.getSerializable("r_id");
        }

        // Covers both a null Bundle and one that has no "r_id" entry.
        if (null == fragmentClass) fragmentClass = LoginFragment.class;

        // fragmentClass must already be set here, because getFirstFragmentClass returns it.
        startFirstFragmentWithArgs(args);
        return super.checkArguments(args);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            Window window = getWindow();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M). The try keeps a window
            // failure from stopping onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏使用深色图标
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general;
    }

    @Override
    public boolean handleBack() {
        // Runs the normal back behaviour, then still returns the base class's result.
        onBackPressed();

        return super.handleBack();
    }
}
