/*
 * Handles the company-list response for the login screen. A response that passes
 * CommonUtils.parseResponse is parsed into a CompanyBean and stored on the fragment, and the
 * fragment then rebuilds its company names from it. A response that fails that check leaves the
 * earlier list in place.
 */
package com.telroto.driverhelper.fragment;

import android.util.Log;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CompanyBean;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;

/**
 * Fills fragment.companyBean, which the password login indexes by spinner position.
 */
class CompanyCallback extends BaseCallback {
    final LoginFragment fragment;

    CompanyCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoData() {
        Log.d("GET", "onFailure");
    }

    @Override
    public void onSuccess(String response) {
        try {
            if(!CommonUtils.parseResponse(response)){
                return;
            }
            fragment.companyBean = AppContext.getJsonParser().fromJson(response, CompanyBean.class);
            fragment.refreshCompanyNames();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
