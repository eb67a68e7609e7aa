/*
 * Handles the data dictionary response requested in MainActivity.initData. A response accepted by
 * CommonUtils.parseResponse is parsed into DictionaryEntity, and only when its raw text differs
 * from the cached JSON does it replace AppContext.dictionaryData and the "dicInfo" cache.
 */
package com.telroto.driverhelper.activity;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.DictionaryEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class DictionaryInfoCallback extends ApiCallback {
    final String lastJson;
    final MainActivity mainActivity;

    DictionaryInfoCallback(MainActivity mainActivity, String lastJson) {
        this.mainActivity = mainActivity;
        this.lastJson = lastJson;
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onSuccess(String responseStr) {
        if (CommonUtils.parseResponse(responseStr)) {
            DictionaryEntity dictionaryEntity = AppContext.getJsonParser().fromJson(responseStr,
                    DictionaryEntity.class);
            // lastJson is the cache text read before the request, so unchanged data is not written
            // again; a null cache never matches, so the first response is always stored.
            if (!responseStr.equals(lastJson)) {
                AppContext.dictionaryData = dictionaryEntity.getData();
                AppContext.saveCache("dicInfo", responseStr);
            }
        }
    }
}
