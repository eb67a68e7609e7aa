/*
 * Shows the account detail list on top of the shared recycler base. setRefreshing sends the
 * request, and the base class's stateController receives the response. fetchList parses the
 * response into AccountEntity and returns its list for AccountAdapter to display.
 */
package com.telroto.driverhelper.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.adapter.AccountAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.AccountEntity;

import java.util.List;

/**
 * 账户明细
 */
public class AccountDetailFragment extends BaseRecyclerFragment {
    @Override
    protected BaseQuickAdapter createAdapter() {
        return new AccountAdapter();
    }

    @Override
    protected void handleItemAction(int position, Object clickObject) {

    }

    @Override
    protected String getTitle() {
        return "账户明细";
    }

    @Override
    protected List fetchList(String response) {
        AccountEntity rsp = AppContext.getJsonParser().fromJson(response, AccountEntity.class);
        return rsp.getData().getList();
    }

    @Override
    protected void setRefreshing(boolean isLoadMore) {
        super.setRefreshing(isLoadMore);
        // Refresh and load-more send the same request with no page argument, so both fetch the
        // same list.
        DriverApi.getZhmm().enqueue(stateController);
    }
}
