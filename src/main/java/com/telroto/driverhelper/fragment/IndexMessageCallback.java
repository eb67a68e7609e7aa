/*
 * Shows the newest message on IndexFragment, using the first list entry's title and its relative
 * time, or a fixed no-message text when the list is null or empty. It also ends the
 * pull-to-refresh animation.
 */
package com.telroto.driverhelper.fragment;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.MessageEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

import java.util.ArrayList;

class IndexMessageCallback extends ApiCallback {
    private IndexFragment indexFragment;

    IndexMessageCallback(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (CommonUtils.parseResponse(response)) {
                MessageEntity entity = AppContext.getJsonParser().fromJson(response, MessageEntity.class);
                ArrayList<MessageEntity.Message> list = entity.getData().getList();
                if (list!=null&&list.size() != 0) {
                    if (list.size() > 0) {
                        MessageEntity.Message m = list.get(0);
                        indexFragment.tvMsg1.setText(m.getTitle());
                        indexFragment.tvTime1.setText(CommonUtils.formatRelativeDateTime(m.getCreateTime()));
                    }
                } else {
                    indexFragment.tvMsg1.setText("暂无消息");
                    indexFragment.tvTime1.setText("");
                }


            }
            // Runs whether or not parseResponse accepted the response, but is skipped if anything
            // above throws, and in that case the refresh indicator keeps running.
            indexFragment.mRefreshLayout.finishRefresh(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNoData() {
        // With no data the refresh still has to be finished here, with the same 1000 ms delay as
        // the success path.
        indexFragment.mRefreshLayout.finishRefresh(1000);
    }
}
