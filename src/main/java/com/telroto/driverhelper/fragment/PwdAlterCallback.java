/*
 * Reacts to an accepted password change by showing a toast, logging out through ApiConfig and
 * switching to LoginFragment with the fragment's mobile number in its arguments. A refused
 * response does nothing here, and any exception is printed.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;

class PwdAlterCallback extends BaseCallback {
    final PwdAlterFragment fragment;

    PwdAlterCallback(PwdAlterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (CommonUtils.parseResponse(response)) {
                AppContext.showToast("密码修改成功");
                // Logout happens before the login screen is shown, so that screen opens without
                // the previous session.
                ApiConfig.logout();
                Bundle args = new Bundle();
                args.putString("mobile", fragment.mobile);
                fragment.showFragmentWithArgs(new LoginFragment(), args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoData() {
        // nothing to do
    }
}
