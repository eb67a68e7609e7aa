/*
 * Denial action from AndPermission that ignores which permissions were refused and shows the
 * common denied notice on the owner's host activity.
 */
package com.telroto.driverhelper.base;

import com.telroto.driverhelper.util.CommonUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionDeniedHandler implements Action {

    final BasePhotoFragment owner;

    PermissionDeniedHandler(BasePhotoFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onAction(List<String> permissions) {
        CommonUtils.showPermissionDenied(owner.hostActivity);
    }
}
