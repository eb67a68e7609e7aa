/*
 * Completes a login that needs no password. A response that passes CommonUtils.parseResponse is
 * parsed as a UserEntity, the user is saved with an empty password, and the main screen opens.
 * Unlike the company login, the driver id comes from the user's own id, and no token is set on
 * AppContext here.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.UserEntity;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.util.CommonUtils;

/**
 * Saves the user with an empty password and the driver id, then opens the main screen.
 */
class SaveUserCallback extends BaseCallback {
    final LoginFragment fragment;
    final String phone;

    SaveUserCallback(LoginFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if(!CommonUtils.parseResponse(response)){
                return;
            }
            UserEntity entity = AppContext.getJsonParser().fromJson(response, UserEntity.class);
            ApiConfig.saveUser(entity.getData(), phone, "");
            // String.valueOf turns the user id into the string form that saveDriverId takes.
            ApiConfig.saveDriverId(String.valueOf(entity.getData().getId()));
            fragment.openMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoData() {
    }
}
