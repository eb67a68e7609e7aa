/*
 * After registration is accepted, opens LoginFragment in a general activity with the registered
 * mobile number, shows a toast and finishes the registration host activity. A refused response
 * does nothing. The mobile number is fixed when the callback is created, not read from the field
 * again.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.NavigationUtils;

class RegSuccessCallback extends BaseCallback {
    final RegSubmitListener parent;
    final String mobile;

    RegSuccessCallback(RegSubmitListener parent, String mobile) {
        this.parent = parent;
        this.mobile = mobile;
    }

    @Override
    public void onSuccess(String response) {
        if (!CommonUtils.parseResponse(response))
            return;

        Bundle params = new Bundle();
        params.putString("mobile", mobile);
        NavigationUtils.startGeneralActivity(parent.fragment.hostActivity, LoginFragment.class, params);
        AppContext.showToast("注册成功！");
        // The host activity is finished only after the login activity has been started, so the
        // user lands on login instead of going back to registration.
        parent.fragment.hostActivity.finish();
    }

    @Override
    public void onNoData() {
        // nothing to do
    }
}
