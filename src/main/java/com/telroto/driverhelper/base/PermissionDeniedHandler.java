package com.telroto.driverhelper.base;

import com.telroto.driverhelper.util.CommonUtils2;

import java.util.List;

/**
 * Ignores the permission list and only shows the denial notice in the owner's context.
 */
class PermissionDeniedHandler implements com.yanzhenjie.permission.a_2 {

    final BasePhotoFragment owner;

    PermissionDeniedHandler(BasePhotoFragment owner) {
        this.owner = owner;
    }
    @Override
    public void a(List<String> permissions) {
        CommonUtils2.showPermissionDenied(((BaseTitleFragment) owner).hostActivity);
    }
}
