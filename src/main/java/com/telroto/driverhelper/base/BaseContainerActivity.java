/*
 * Hosts a stack of fragments in the R.id.lay_container view. The first fragment comes from
 * getFirstFragmentClass and is added without a back stack entry; later fragments are added,
 * hidden-and-added or replaced, and each method has its own back stack rule. Back presses go first
 * to an optional BackPressedListener. Each transaction method catches and prints its own
 * exceptions, so the caller is not told of a failure.
 */
package com.telroto.driverhelper.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.telroto.driverhelper.R;

public abstract class BaseContainerActivity extends BaseActivity {

    protected Bundle fragmentArgs;

    /**
     * Holds one listener at a time: setBackPressedListener replaces it, and null restores the
     * plain back handling.
     */
    BackPressedListener backPressedListener;

    protected void startFirstFragment() {
        try {
            // newInstance needs a public no-argument constructor; without one the exception is
            // printed and no fragment is shown.
            Fragment fragment = getFirstFragmentClass().newInstance();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Not put on the back stack, so a back press on this first fragment falls through to
            // the activity's default back handling.
            ft.add(R.id.lay_container, fragment);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchFragment(Fragment from, Fragment to) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Hiding keeps from and its view alive. Popping this back stack entry removes to and
            // shows from again, which reaches BaseFragment.onHiddenChanged.
            ft.hide(from);
            ft.add(R.id.lay_container, to);
            ft.addToBackStack(null);
            ft.commit();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startFirstFragmentWithArgs(Bundle args) {
        try {
            Fragment fragment = getFirstFragmentClass().newInstance();
            fragment.setArguments(args);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.lay_container, fragment);
            ft.commit();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFragment(Fragment fragment) {
        try {
            // The pop is queued ahead of the replace below, so the newest back stack entry is
            // undone first. The new fragment then takes the container without a back stack entry
            // of its own.
            getSupportFragmentManager().popBackStack();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.lay_container, fragment);
            ft.commit();// 提交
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
            // The listener gets the first chance, and the default handling runs only when no
            // listener is set or it returns false. Exceptions here are dropped without being
            // logged.
            if (backPressedListener == null || !backPressedListener.handleBackPressed()) {
                super.onBackPressed();
            }
        } catch (Exception ignored) {
        }
    }

    public void switchFragmentForResult(Fragment from, Fragment to, Bundle args, int code) {
        try {
            to.setArguments(args);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(from);
            // Lets to reach from through getTargetFragment, with code as its getTargetRequestCode.
            to.setTargetFragment(from, code);
            ft.add(R.id.lay_container, to);
            ft.addToBackStack(null);
            ft.commit();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replaceFragment(Fragment fragment) {
        try {
            // Despite the name nothing is removed: the fragment is added on top of what the
            // container already holds, and the step is recorded on the back stack.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.lay_container, fragment);
            ft.addToBackStack(null);
            ft.commit();// 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFragmentWithArgs(Fragment fragment, Bundle args) {
        // setArguments runs outside any try, so a failure there reaches the caller, unlike a
        // failure in the transaction.
        fragment.setArguments(args);
        addFragment(fragment);
    }

    public void replaceFragmentWithArgs(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    public void switchFragmentWithArgs(Fragment from, Fragment to, Bundle args) {
        to.setArguments(args);
        switchFragment(from, to);
    }

    public abstract Class<? extends BaseFragment> getFirstFragmentClass();

    /**
     * Returns whether the back press was consumed here.
     */
    public boolean handleBack() {
        return false;
    }

    public void setBackPressedListener(BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    public interface BackPressedListener {
        public boolean handleBackPressed();
    }
}
