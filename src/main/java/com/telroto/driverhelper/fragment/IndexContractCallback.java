/*
 * Fills IndexFragment's contract summary views from a ContractEntity parsed out of the response. A
 * response without data sets the five text fields to zero, while one with data also passes that
 * data to mCircleView. Any exception is caught and printed, and views already set before it stay
 * as they are.
 */
package com.telroto.driverhelper.fragment;

import android.util.Log;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.ContractEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class IndexContractCallback extends ApiCallback {
    private IndexFragment indexFragment;

    IndexContractCallback(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onSuccess(String response) {

        Log.d("vavaj", response);

        try {
            if (CommonUtils.parseResponse(response)) {
                ContractEntity entity = AppContext.getJsonParser().fromJson(response, ContractEntity.class);
                ContractEntity.Data data = entity.getData();
                // mCircleView is not updated in this branch, so it keeps whatever contract data it
                // last received.
                if (data == null) {
                    indexFragment.tvAll.setText("0");
                    indexFragment.tvPeriod.setText("0");
                    indexFragment.tvNeedMoney.setText("0");
                    indexFragment.tvTotalPeriod.setText("0");
                    indexFragment.tvOver.setText("0");
                } else {
                    // Shows progress as current over total, e.g. 3 and 12 give "3/12"; string
                    // concatenation turns each value into text for setText.
                    indexFragment.tvAll.setText(data.getCurrentPeriods() + "/" + data.getTotalPeriods());
                    indexFragment.mCircleView.setContractData(data);
                    indexFragment.tvPeriod.setText(data.getCurrentPeriods() + "");
                    indexFragment.tvNeedMoney.setText(data.getNeedPayAmount() + "");
                    indexFragment.tvTotalPeriod.setText(data.getTotalPeriods() + "");
                    indexFragment.tvOver.setText(data.getOverDueAmount() + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNoData() {


    }
}
