/*
 * Handles the type list response requested in MainActivity.initData. A response accepted by
 * CommonUtils.parseResponse replaces AppContext.typeData and the "typeInfo" cache only when its
 * raw text differs from the cached JSON.
 */
package com.telroto.driverhelper.activity;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.TypeEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class TypeInfoCallback extends ApiCallback {
    final String lastJson;
    final MainActivity mainActivity;

    TypeInfoCallback(MainActivity mainActivity, String lastJson) {
        this.mainActivity = mainActivity;
        this.lastJson = lastJson;
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onSuccess(String responseStr) {
        if (CommonUtils.parseResponse(responseStr)) {
            TypeEntity typeEntity = AppContext.getJsonParser().fromJson(responseStr,
                    TypeEntity.class);
            // Text equal to the cache means typeData already holds it from initData; a null cache
            // never matches.
            if (!responseStr.equals(lastJson)) {
                AppContext.typeData = typeEntity.getData();
                AppContext.saveCache("typeInfo", responseStr);
            }
        }
    }
}
