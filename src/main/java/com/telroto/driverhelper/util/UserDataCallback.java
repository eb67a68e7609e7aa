/*
 * Handles a user-data response. When CommonUtils.parseResponse accepts the body, it is parsed into
 * a UserEntity and its data saved through ApiConfig; otherwise AppContext.loginState is reset to
 * 0.
 */
package com.telroto.driverhelper.util;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.UserEntity;

final class UserDataCallback extends BaseCallback {
    @Override
    public void onSuccess(String ret) {
        try {
            if (CommonUtils.parseResponse(ret)) {
                UserEntity res = AppContext.getJsonParser().fromJson(ret, UserEntity.class);
                ApiConfig.saveUser(res.getData(), null, null);
            } else {
                AppContext.loginState = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoData() {

    }
}
