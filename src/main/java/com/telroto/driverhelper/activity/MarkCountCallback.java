/*
 * Shows the unread notice count on MainActivity's badge. A response accepted by
 * CommonUtils.parseResponse is parsed into MarkEntity and stored in AppContext.markData, and its
 * total sets the text and visibility of tvBadge.
 */
package com.telroto.driverhelper.activity;

import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.MarkEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class MarkCountCallback extends ApiCallback {
    final MainActivity mainActivity;

    MarkCountCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onSuccess(String responseStr) {

        if (CommonUtils.parseResponse(responseStr)) {
            AppContext.markData = AppContext.getJsonParser().fromJson(responseStr, MarkEntity.class)
                    .getData();
            // A total of 3 shows "3". A total of 0 or below hides the badge with INVISIBLE, which
            // keeps its layout space.
            if (AppContext.markData.getTotalNum() > 0) {
                mainActivity.tvBadge.setText(String.valueOf(AppContext.markData.getTotalNum()));
                mainActivity.tvBadge.setVisibility(View.VISIBLE);
            } else {
                mainActivity.tvBadge.setVisibility(View.INVISIBLE);
            }
        }
    }
}
