/*
 * Hosts five reminder tabs, each a ReminderListFragment. Each tab learns its index through a
 * "which" argument and gets the zoneId and houseCode copied from this fragment's own arguments.
 * Badge counts come from the notice-mark request, which is sent on view setup, on a BADGE event
 * and when visibility turns false, and TabCountCallback applies them. ChangeWz and ChangeFinance
 * events switch the shown tab.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;
import android.view.View;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseViewPagerFragment;
import com.telroto.driverhelper.bean.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class ReminderFragment extends BaseViewPagerFragment
{
    /**
     * Static, so the tab to open is shared across instances; initViews selects it after the base
     * views are set up.
     */
    public static int selectedTab;

    private void loadMarkCount() {
        DriverApi.getNoticeMark().enqueue(new TabCountCallback(this));
    }

    @Override
    protected void initPages() {
        // The title order matches the which values 0 to 4 added below, one page per title.
        this.titles = new String[] { "违章", "财务", "维保", "到期", "事故" };
        final ArrayList<PageInfo> list = new ArrayList<PageInfo>();
        final Bundle arg = new Bundle();
        arg.putInt("which", 0);
        // Bundle.getInt returns 0 and getString returns null when the key is missing from
        // arguments.
        arg.putInt("zoneId", arguments.getInt("zoneId"));
        arg.putString("houseCode", arguments.getString("houseCode"));
        list.add(new PageInfo(ReminderListFragment.class, arg));
        final Bundle arg2 = new Bundle();
        arg2.putInt("which", 1);
        arg2.putInt("zoneId", arguments.getInt("zoneId"));
        arg2.putString("houseCode", arguments.getString("houseCode"));
        list.add(new PageInfo(ReminderListFragment.class, arg2));
        final Bundle arg3 = new Bundle();
        arg3.putInt("which", 2);
        arg3.putInt("zoneId", arguments.getInt("zoneId"));
        arg3.putString("houseCode", arguments.getString("houseCode"));
        list.add(new PageInfo(ReminderListFragment.class, arg3));
        final Bundle arg4 = new Bundle();
        arg4.putInt("which", 3);
        arg4.putInt("zoneId", arguments.getInt("zoneId"));
        arg4.putString("houseCode", arguments.getString("houseCode"));
        list.add(new PageInfo(ReminderListFragment.class, arg4));
        final Bundle arg5 = new Bundle();
        arg5.putInt("which", 4);
        arg5.putInt("zoneId", arguments.getInt("zoneId"));
        arg5.putString("houseCode", arguments.getString("houseCode"));
        list.add(new PageInfo(ReminderListFragment.class, arg5));
        this.pageInfos = list;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventReceived(final EventCenter eventCenter) {
        super.onEventReceived(eventCenter);
        // BADGE reloads the badge counts, ChangeWz and ChangeFinance switch to the first and second
        // tab.
        if (eventCenter.getEventCode() == CODE.BADGE) {
            this.loadMarkCount();
        }
        else if (eventCenter.getEventCode() == CODE.ChangeWz) {
            mTab.setCurrentTab(0);
        }
        else if (eventCenter.getEventCode() == CODE.ChangeFinance) {
            mTab.setCurrentTab(1);
        }
    }

    @Override
    protected void initViews(final View view) {
        super.initViews(view);
        this.hideLeftButton();
        this.mTab.setCurrentTab(ReminderFragment.selectedTab);
        this.loadMarkCount();
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        super.onVisibilityChanged(visible);
        // Counts reload when the fragment becomes hidden, not when it is shown.
        if (!visible) {
            this.loadMarkCount();
        }
    }

    @Override
    protected String getTitle() {
        return "提醒";
    }
}
