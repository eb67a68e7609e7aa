package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CompanyBean;
import com.telroto.driverhelper.bean.UserEntity;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils2;

/**
 * Saves the user with the password, the driver id of the company selected in the spinner, and the
 * token.
 */
class LoginWithCompanyCallback extends BaseCallback {
    final LoginFragment fragment;
    final String phone;
    final String password;

    LoginWithCompanyCallback(LoginFragment fragment, String phone, String password) {
        this.fragment = fragment;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onSuccess(String _body) {
        try {
            if(!CommonUtils2.parseResponse(_body)){
                return;
            }
            UserEntity entity = AppContext.getJsonParser().fromJson(_body, UserEntity.class);
            // The user is saved before the company lookup, so it stays saved even if that lookup
            // throws.
            ApiConfig.saveUser(entity.getData(), phone, password);
            // Reads the spinner selection when the response arrives. An empty company list or no
            // selection (-1) throws, and the exception is caught below.
            CompanyBean.DataBean bean = (CompanyBean.DataBean)fragment.companyBean
                    .getData().get(fragment.spinner.getSelectedItemPosition());
            ApiConfig.saveDriverId(bean.getDriverId());
            AppContext.token = entity.getData().getToken();
            fragment.openMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
