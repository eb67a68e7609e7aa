/*
 * Grant action from AndPermission that opens the owner fragment's camera; any exception from
 * openCamera becomes a toast asking the user to grant permission properly.
 */
package com.telroto.driverhelper.base;

import com.telroto.driverhelper.AppContext;
import com.yanzhenjie.permission.Action;

import java.util.List;

class CameraStarter implements Action {

    final BasePhotoFragment owner;

    CameraStarter(BasePhotoFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onAction(List<String> permissions) {
        try {
            owner.openCamera();
        } catch (Exception e) {
            AppContext.showToast("相机无法完成初始化,请正确授权。");
        }
    }
}
