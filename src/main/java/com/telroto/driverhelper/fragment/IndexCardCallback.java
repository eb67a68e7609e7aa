/*
 * Handles the card query response for IndexFragment by copying the card data into ApiConfig
 * storage; when CommonUtils.parseResponse rejects the response, nothing is saved and earlier
 * values stay.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class IndexCardCallback extends ApiCallback {
    private IndexFragment indexFragment;

    IndexCardCallback(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onSuccess(String response) {

        if (CommonUtils.parseResponse(response)) {
            CardEntity entity = AppContext.getJsonParser().fromJson(response, CardEntity.class);
            // No wallet data, or a null card number, stores an empty bind id with the flag false.
            if(entity.getData() != null && entity.getData().getBankCardNo()!=null){
                // The full card record and the bind id with its hasDk flag are stored by two
                // separate ApiConfig calls.
                ApiConfig.saveCardInfo(entity.getData());
                ApiConfig.saveCardBind(entity.getData().getBankcardBindid(),entity.getData().isHasDk());
            }else{
                ApiConfig.saveCardBind("",false);
            }
        }

    }

    /**
     * Stored card values are left untouched here.
     */
    @Override
    public void onNoData() {


    }
}
