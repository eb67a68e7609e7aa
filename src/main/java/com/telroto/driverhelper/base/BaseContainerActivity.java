package com.telroto.driverhelper.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.L;

import com.telroto.driverhelper.R;

/**
 * Activity hosting a single fragment container, lay_container. Fragments navigate through these
 * methods.
 */
public abstract class BaseContainerActivity extends BaseActivity {

    protected Bundle fragmentArgs;

    BackPressedListener backPressedListener;

    /**
     * The first fragment class needs a public no-arg constructor. On failure the error is printed
     * and no fragment is shown.
     */
    protected void startFirstFragment() {
        try {
            Fragment fragment = getFirstFragmentClass().newInstance();
            L ft = k().a();
            ft.a(R.id.lay_container, fragment);
            ft.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure in the transaction is printed and swallowed.
     */
    public void switchFragment(Fragment from, Fragment to) {
        try {
            L ft = k().a();
            ft.c(from);
            ft.a(R.id.lay_container, to);
            ft.a((String) null);
            ft.b();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startFirstFragmentWithArgs(Bundle args) {
        try {
            Fragment fragment = getFirstFragmentClass().newInstance();
            fragment.m(args);
            L ft = k().a();
            ft.a(R.id.lay_container, fragment);
            ft.b();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFragment(Fragment fragment) {
        try {
            k().i();
            L ft = k().a();
            ft.b(R.id.lay_container, fragment);
            ft.b();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFragment(Fragment fragment) {
        addFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        try {
            // A registered listener gets the first chance; returning true consumes the press.
            // Exceptions from either path are dropped.
            if (backPressedListener == null || !backPressedListener.handleBackPressed()) {
                super.onBackPressed();
            }
        } catch (Exception ignored) {
        }
    }

    public void switchFragmentForResult(Fragment from, Fragment to, Bundle args, int code) {
        try {
            to.m(args);
            L ft = k().a();
            ft.c(from);
            to.a(from, code);
            ft.a(R.id.lay_container, to);
            ft.a((String) null);
            ft.b();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replaceFragment(Fragment fragment) {
        try {
            L ft = k().a();
            ft.a(R.id.lay_container, fragment);
            ft.a((String) null);
            ft.b();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The WithArgs variants attach args to the fragment first, then delegate to the plain method.
     */
    public void showFragmentWithArgs(Fragment fragment, Bundle args) {
        fragment.m(args);
        addFragment(fragment);
    }

    public void replaceFragmentWithArgs(Fragment fragment, Bundle args) {
        fragment.m(args);
        replaceFragment(fragment);
    }

    public void switchFragmentWithArgs(Fragment from, Fragment to, Bundle args) {
        to.m(args);
        switchFragment(from, to);
    }

    public abstract Class<? extends BaseFragment> getFirstFragmentClass();

    /**
     * Only one listener is kept. Setting a new one replaces the old, and null restores the default
     * back behaviour.
     */
    public void setBackPressedListener(BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    public interface BackPressedListener {
        /**
         * Return true when the press was handled.
         */
        public boolean handleBackPressed();
    }
}
