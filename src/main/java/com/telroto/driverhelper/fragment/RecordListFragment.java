/*
 * One list fragment serves four record kinds, chosen by the "which" argument: 1 violations, 2
 * accidents, 3 maintenance, 4 contract. recordType selects the adapter, the request sent in
 * setRefreshing and how fetchList parses the response. It also decides whether a row click opens a
 * detail screen.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.adapter.ContractAdapter;
import com.telroto.driverhelper.adapter.MaintenanceAdapter;
import com.telroto.driverhelper.adapter.PeccancyAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.AccidentEntity;
import com.telroto.driverhelper.bean.ContractEntity;
import com.telroto.driverhelper.bean.MaintenanceEntity;
import com.telroto.driverhelper.bean.PeccancyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: RecordListFragment
 * @Description: 违章、事故、维保、合同信息列表
 */
public class RecordListFragment extends BaseRecyclerFragment {
    /* 1,2,3,4 */
    private int recordType;

    @Override
    protected void initViews(View contentView) {
        // recordType is read before super.initViews so that it is already set for createAdapter
        // and the other overrides.
        recordType = arguments.getInt("which");
        super.initViews(contentView);
        // The title bar is hidden unless the arguments set "hide" to false. CarInfoPagerFragment
        // never puts "hide", so its tabs show no title bar.
        if(arguments.getBoolean("hide", true)) {
            this.hideTitleBar();
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        switch (recordType) {
            case 1:
                return new PeccancyAdapter(recordType);
            case 2:
                // Accidents reuse the violation adapter but pass 4 instead of their own record
                // type.
                return new PeccancyAdapter(4);
            case 3:
                return new MaintenanceAdapter();
            case 4:
                return new ContractAdapter();
        }
        // Any value outside 1 to 4 falls back to the contract adapter.
        return new ContractAdapter();
    }

    @Override
    protected void handleItemAction(int position, Object clickObject) {
        switch (recordType) {
            case 2:
                // Only accident rows open a detail screen, and AccidentDetailFragment receives
                // arguments that buildIdArgs builds from the clicked item.
                switchFragmentWithArgs(this, new AccidentDetailFragment(), buildIdArgs(clickObject));
                break;
        }
    }

    @Override
    protected String getTitle() {
        // Every record type shows this same title, and it is visible only when the title bar is
        // not hidden.
        return "合同信息";
    }

    @Override
    protected List fetchList(String response) {
        switch (recordType) {
            case 1:
                PeccancyEntity peccacyRsp = AppContext.getJsonParser().fromJson(response, PeccancyEntity.class);
                return peccacyRsp.getData().getList();
            case 2:
                AccidentEntity rsp = AppContext.getJsonParser().fromJson(response, AccidentEntity.class);
                return rsp.getData().getList();
            case 3:
                MaintenanceEntity maintenanceRsp = AppContext.getJsonParser().fromJson(response, MaintenanceEntity.class);
                return maintenanceRsp.getData().getList();
            case 4:
                ContractEntity contractRsp = AppContext.getJsonParser().fromJson(response, ContractEntity.class);
                // The contract response holds one object, so it is wrapped in a list of one item,
                // or of none when the data is null.
                List<ContractEntity.Data> list = new ArrayList<>();
                if (contractRsp.getData() != null) {
                    list.add(contractRsp.getData());
                }
                return list;
        }
        // Any other type returns null from here.
        return null;
    }

    @Override
    protected void setRefreshing(boolean isLoadMore) {
        super.setRefreshing(isLoadMore);
        // Types other than 2, 3 and 4, including 1, request the violation list. Each call passes
        // false whether it is a refresh or a load-more.
        if (recordType == 2) {
            DriverApi.getDriverAccidents(false).enqueue(stateController);
        } else if (recordType == 3) {
            DriverApi.getSafeguardList(false).enqueue(stateController);
        } else if (recordType == 4) {
            DriverApi.getContract().enqueue(stateController);
        } else {
            DriverApi.getWzList(false).enqueue(stateController);
        }
    }
}
