/*
 * Completes a password login for a chosen company. Once the response passes
 * CommonUtils.parseResponse, it is parsed as a UserEntity and the user is saved with the phone and
 * password. Then the chosen company's driver id is saved, the session token is set on AppContext,
 * and the main screen opens.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CompanyBean;
import com.telroto.driverhelper.bean.UserEntity;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;

/**
 * Saves the user with the password, the driver id of the company that was selected in the spinner
 * when the request was sent, and the token.
 */
class LoginWithCompanyCallback extends BaseCallback {
    final LoginFragment fragment;
    final String phone;
    final String password;
    final CompanyBean.DataBean company;

    LoginWithCompanyCallback(LoginFragment fragment, String phone, String password, CompanyBean.DataBean company) {
        this.fragment = fragment;
        this.phone = phone;
        this.password = password;
        this.company = company;
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onSuccess(String response) {
        try {
            // A rejected response stops here: nothing is saved and the login screen stays open.
            if(!CommonUtils.parseResponse(response)){
                return;
            }
            UserEntity entity = AppContext.getJsonParser().fromJson(response, UserEntity.class);
            ApiConfig.saveUser(entity.getData(), phone, password);
            ApiConfig.saveDriverId(company.getDriverId());
            AppContext.token = entity.getData().getToken();
            fragment.openMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
