/*
 * Handles the reply to an update check for its UpdateManager. A missing reply shows an error
 * dialog only for a manual check. A successful reply is parsed into UpdateEntity, its data is
 * stored on the manager and checkForUpdate runs; parse failures are only printed.
 */
package com.telroto.driverhelper.util;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.UpdateEntity;
import com.telroto.driverhelper.view.CommonDialog;

class UpdateCheckCallback extends ApiCallback {
    final UpdateManager owner;

    UpdateCheckCallback(UpdateManager manager) {
        owner = manager;
    }

    @Override
    public void onNoData() {
        if (owner.manualCheck) {
            CommonDialog.createMessage(owner.context, "网络异常，无法获取新版本信息").show();
        }
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            UpdateEntity updateEntity = AppContext.getJsonParser().fromJson(responseString, UpdateEntity.class);
            owner.update = updateEntity.getData();
            owner.checkForUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
