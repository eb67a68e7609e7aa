/*
 * Copies the index counts from an IndexCountEntity response into IndexFragment's text views and
 * hands the same data to mCountChart. The total appears in two views, and each of the four score
 * buckets gets a count suffix.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.IndexCountEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class IndexCountCallback extends ApiCallback {
    private IndexFragment indexFragment;

    IndexCountCallback(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (CommonUtils.parseResponse(response)) {
                IndexCountEntity e = AppContext.getJsonParser().fromJson(response, IndexCountEntity.class);
                // If getData() returns null, the first setText throws, the catch prints the trace,
                // and every view keeps its old value.
                IndexCountEntity.Data data = e.getData();
                indexFragment.tvNumTotal.setText(data.getTotalNum() + "");
                indexFragment.tvNumTotal2.setText(data.getTotalNum() + "");
                indexFragment.tvNumDeal.setText(data.getHasDealNum() + "");
                indexFragment.tvNumNeed.setText(data.getNoDealNum() + "");

                // Each bucket count gets the 次 suffix, e.g. 4 becomes "4次".
                indexFragment.tvNum1.setText(data.getScore3() + "次");
                indexFragment.tvNum2.setText(data.getScore3_6() + "次");
                indexFragment.tvNum3.setText(data.getScore7_10() + "次");
                indexFragment.tvNum4.setText(data.getScore11() + "次");
                indexFragment.mCountChart.setIndexData(data);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    @Override
    public void onNoData() {


    }
}
