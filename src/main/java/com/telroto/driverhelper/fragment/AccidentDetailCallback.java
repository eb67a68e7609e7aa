/*
 * Fills the accident detail screen from a server response. CommonUtils.parseResponse checks the
 * response first. An accepted one is parsed into AccidentDetailEntity, and its fields are written
 * into the views that AccidentDetailFragment exposes as package-visible fields. A refused response
 * shows the fragment's error layout instead. An empty result does nothing, so the screen keeps
 * what it showed before.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.adapter.AccidentAdapter;
import com.telroto.driverhelper.bean.AccidentDetailEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;

class AccidentDetailCallback extends ApiCallback {
    final AccidentDetailFragment detailFragment;

    AccidentDetailCallback(AccidentDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onSuccess(String response) {
        if (CommonUtils.parseResponse(response)) {
            AccidentDetailEntity rsp = AppContext.getJsonParser().fromJson(response, AccidentDetailEntity.class);
            AccidentDetailEntity.Data data = rsp.getData();
            // The dictionary lookups take a category number first: 4 and 6 for type names, 4 (case)
            // and 6 (deal) for status names.
            detailFragment.tvType.setText(DictUtils.getTypeName(4, data.getType()));
            detailFragment.tvTime.setText(CommonUtils.formatDay(data.getOccurTime()));
            detailFragment.tvAddress.setText(DictUtils.defaultIfEmpty(data.getAddress()));
            detailFragment.tvResponse.setText(DictUtils.getTypeName(6, data.getResponsibilityType()));
            detailFragment.tvCaseStatus.setText(DictUtils.getStatusName(4, data.getCaseStatus()));
            detailFragment.tvStatus.setText(DictUtils.getStatusName(6, data.getDealStatus()));
            // Both amounts are set exactly as returned, with no date formatting or empty-text
            // default, unlike the time and address above.
            detailFragment.tvShouldPay.setText(data.getReceivableAmount());
            detailFragment.tvHasPay.setText(data.getHasPayAmount());
            detailFragment.tvProgressRemark.setText(DictUtils.defaultIfEmpty(data.getProgressRemark()));
            ((AccidentAdapter) detailFragment.mRecyclerItem.getAdapter()).setNewData(data.getItemList());
            // The error layout is hidden only after every view has been filled from the parsed
            // data.
            detailFragment.hideErrorLayout(detailFragment.mErrorLayout);
        } else {
            detailFragment.showLoadingError(detailFragment.mErrorLayout);
        }
    }

    @Override
    public void onNoData() {
        // nothing to do
    }
}
