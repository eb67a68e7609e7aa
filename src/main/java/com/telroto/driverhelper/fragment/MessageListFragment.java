/*
 * Lists the driver's messages on top of BaseRecyclerFragment. Each refresh requests
 * getDriverMessages with stateController as the callback. fetchList parses a response string into
 * MessageEntity and returns its data list. Tapping an item opens NoticeDetailFragment showing that
 * message.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.adapter.MessageAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.MessageEntity;

import java.util.List;

public class MessageListFragment extends BaseRecyclerFragment {

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected void handleItemAction(int action, Object item) {
        Bundle bundle = new Bundle();
        // The item must be a MessageEntity.Message; it is stored under "item", the key
        // NoticeDetailFragment.parseArguments reads.
        bundle.putSerializable("item", (MessageEntity.Message) item);
        switchFragmentWithArgs(this, new NoticeDetailFragment(), bundle);
    }

    @Override
    protected List fetchList(String response) {
        MessageEntity messageEntity = AppContext.getJsonParser().fromJson(response, MessageEntity.class);
        return messageEntity.getData().getList();
    }

    @Override
    protected void setRefreshing(boolean running) {
        // Each call issues a new request after the base class has updated its refresh state.
        super.setRefreshing(running);
        DriverApi.getDriverMessages().enqueue(stateController);
    }

    @Override
    protected String getTitle() {
        return "消息提醒";
    }
}
