/*
 * Lists customer-service questions and answers in a reloadable list, reusing the card layout for
 * the list and its bottom button. Each refresh sends the consults request with the base class's
 * stateController as its callback. The response comes back through fetchList and becomes the list
 * items. An event-bus chat_list event triggers the same refresh, and the button opens question
 * feedback through QuestionOpenListener.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.adapter.ChatListAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.ChatListEntity;
import com.telroto.driverhelper.bean.EventCenter;

import java.util.List;

public class ChatListFragment extends BaseRecyclerFragment {

    @BindView(R.id.button)
    Button button;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Must stay true, or onEventReceived never sees chat_list and the list stops reloading.
        return true;
    }

    @Override
    protected String getTitle() {
        return "客服问答";
    }

    @Override
    protected List fetchList(String response) {
        ChatListEntity data = AppContext.getJsonParser().fromJson(response, ChatListEntity.class);
        // The base class receives the list nested inside the parsed data object as its new items.
        return data.getData().getList();
    }

    @Override
    protected void setRefreshing(boolean refresh) {
        super.setRefreshing(refresh);
        // The request is sent on every call, after the base has updated its refresh state, whether
        // refresh is true or false.
        DriverApi.getConsults().enqueue(stateController);
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
        super.onEventReceived(eventCenter);
        // Event chat_list reloads the list.
        if (eventCenter.getEventCode() == CODE.chat_list) {
            setRefreshing(true);
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ChatListAdapter();
    }

    @Override
    protected void handleItemAction(int id, Object item) {

    }

    @Override
    protected void initViews(View mContentView) {
        // Set before super.initViews, so the flag already holds false while the base setup runs.
        showEmptyError = false;
        super.initViews(mContentView);
        button.setText("问题反馈");
        button.setOnClickListener(new QuestionOpenListener(this));
    }

    @Override
    protected void onDataLoaded(List list) {
        super.onDataLoaded(list);
        // Any error layout is hidden after the base handles the loaded list, so an empty answer
        // list does not leave an error on screen.
        hideErrorLayout();
    }
}
