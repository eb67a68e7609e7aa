/*
 * On a successful reset reply, opens the login screen with the mobile and the plain password in
 * its bundle, shows a toast and finishes the current activity. An empty reply does nothing.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.NavigationUtils;

class ResetPasswordCallback extends BaseCallback {

    final RegSubmitListener owner;
    final String mobile;
    final String password;

    ResetPasswordCallback(RegSubmitListener owner, String mobile, String password) {
        this.owner = owner;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onSuccess(String response) {
        if (CommonUtils.parseResponse(response)) {
            Bundle bundle = new Bundle();
            bundle.putString("mobile", this.mobile);
            bundle.putString("pwd", this.password);
            NavigationUtils.startGeneralActivity(owner.fragment.hostActivity,
                    LoginFragment.class, bundle);
            AppContext.showToast("密码重置成功！");
            // Finishing after starting the login screen takes the reset form off the back stack.
            owner.fragment.hostActivity.finish();
        }
    }
}
