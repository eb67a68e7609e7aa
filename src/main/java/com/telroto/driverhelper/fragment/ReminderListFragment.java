/*
 * One list screen serves five reminder lists, chosen by the "which" argument that initViews reads
 * into type: 0 peccancy, 1 finance, 2 maintenance, 3 overdue, 4 accidents. The type then selects
 * the adapter, the request sent on refresh, the Gson entity that fetchList parses the response
 * into, and what a row tap opens. ReminderItemClickListener reads type and adapter to handle taps
 * inside a row, and bus events reload the type 1 and type 3 lists.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.adapter.FinanceAdapter;
import com.telroto.driverhelper.adapter.MaintenanceAdapter;
import com.telroto.driverhelper.adapter.PeccancyAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.AccidentEntity;
import com.telroto.driverhelper.bean.EventCenter;
import com.telroto.driverhelper.bean.FinanceEntity;
import com.telroto.driverhelper.bean.MaintenanceEntity;
import com.telroto.driverhelper.bean.OverDueEntity;
import com.telroto.driverhelper.bean.PeccancyEntity;
import com.telroto.driverhelper.fragment.submit.UpdateIdentityFragment;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.EventBusUtils;
import com.telroto.driverhelper.util.NavigationUtils;

import java.util.List;

public class ReminderListFragment extends BaseRecyclerFragment {

    /**
     * Package-private so ReminderItemClickListener can read it. A value outside 0 to 4 falls
     * through to the type 0 adapter and request, and fetchList then returns null.
     */
    int type;

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Types 1 and 3 share FinanceAdapter, which is told which of the two it shows; 0, 4 and
        // any other value use PeccancyAdapter.
        if (type == 1 || type == 3) {
            return new FinanceAdapter(type);
        } else if (type == 2) {
            return new MaintenanceAdapter();
        }
        return new PeccancyAdapter(type);
    }

    @Override
    protected List fetchList(final String response) {
        // Each branch parses with the shared Gson into its entity and returns getData().getList();
        // type 2, for example, reads MaintenanceEntity.
        if (this.type == 0) {
            return AppContext.getJsonParser().fromJson(response, PeccancyEntity.class).getData().getList();
        }
        if (this.type == 1) {
            return AppContext.getJsonParser().fromJson(response, FinanceEntity.class).getData().getList();
        }
        if (this.type == 2) {
            return AppContext.getJsonParser().fromJson(response, MaintenanceEntity.class).getData().getList();
        }
        if (this.type == 3) {
            return AppContext.getJsonParser().fromJson(response, OverDueEntity.class).getData().getList();
        }
        if (this.type == 4) {
            return AppContext.getJsonParser().fromJson(response, AccidentEntity.class).getData().getList();
        }
        return null;
    }

    @Override
    protected void setRefreshing(final boolean refreshing) {
        super.setRefreshing(refreshing);
        // Every refresh except the first posts BADGE, so whatever listens for that code can update
        // after a reload.
        if (!this.firstLoad) {
            EventBusUtils.postEvent(CODE.BADGE);
        }
        // Sends this type's request with stateController as its callback: 1 getPayInfoList, 3
        // getOverDueList, 4 getDriverAccidents, 2 getSafeguardListApp, anything else getWzList.
        if (this.type == 1) {
            DriverApi.getPayInfoList().enqueue(this.stateController);
        } else if (this.type == 3) {
            DriverApi.getOverDueList().enqueue(this.stateController);
        } else if (this.type == 4) {
            DriverApi.getDriverAccidents(true).enqueue(this.stateController);
        } else if (this.type == 2) {
            DriverApi.getSafeguardListApp().enqueue(this.stateController);
        } else {
            DriverApi.getWzList(true).enqueue(this.stateController);
        }
    }

    @Override
    protected void initViews(final View view) {
        // type is read before super.initViews, so whatever the base setup builds, including the
        // adapter used two lines below, already sees it.
        this.type = this.arguments.getInt("which");
        super.initViews(view);
        this.hideTitleBar();
        this.adapter.setOnItemChildClickListener(new ReminderItemClickListener(this));
    }

    @Override
    protected String getTitle() {
        // Empty because initViews hides the title bar.
        return "";
    }

    @Override
    protected void handleItemAction(final int position, final Object item) {
        // Row taps: 1 opens PaymentFragment, 4 opens AccidentDetailFragment, and 3 opens
        // UpdateIdentityFragment with the overdue item's type, its name from DictUtils and its
        // license number. Types 0 and 2 open nothing here.
        if (this.type == 1) {
            NavigationUtils.startGeneralActivity(this.hostActivity, PaymentFragment.class, this.buildIdArgs(item));
        } else if (this.type == 4) {
            NavigationUtils.startGeneralActivity(this.hostActivity, AccidentDetailFragment.class, this.buildIdArgs(item));
        } else if (this.type == 3) {
            final OverDueEntity.OverDue overDue = (OverDueEntity.OverDue) item;
            final Bundle args = this.buildIdArgs(item);
            args.putInt("type", overDue.getType());
            args.putString("typeName", DictUtils.getTypeName(8, overDue.getType()));
            args.putString("code", overDue.getLicenseNo());
            NavigationUtils.startGeneralActivity(this.hostActivity, UpdateIdentityFragment.class, args);
        }
    }

    @Override
    protected void onEventReceived(final EventCenter eventCenter) {
        super.onEventReceived(eventCenter);
        // Remind1_REFRESH reloads only the type 1 list and Remind3_REFRESH only the type 3 list;
        // the other lists ignore both.
        if (this.type == 1 && eventCenter.getEventCode() == CODE.Remind1_REFRESH) {
            this.setRefreshing(true);
        }
        if (this.type == 3 && eventCenter.getEventCode() == CODE.Remind3_REFRESH) {
            this.setRefreshing(true);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts this fragment in to the event bus, which the refresh handling in onEventReceived
        // depends on.
        return true;
    }
}
