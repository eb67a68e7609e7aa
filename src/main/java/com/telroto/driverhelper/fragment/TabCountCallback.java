/*
 * Parses the notice-mark reply into the shared AppContext.markData and shows it in the UI. Tabs 0
 * to 4 of the owner's tab bar get badges for the wz, unpaid, unfinished safeguard, overdue and
 * undealt accident counts, and MainActivity's badge shows the total. Any exception stops the
 * remaining updates and is only printed, so the badges may be left partly updated.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.bean.MarkEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;

class TabCountCallback extends ApiCallback
{
    final ReminderFragment owner;

    TabCountCallback(final ReminderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onSuccess(final String response) {
        try {
            if (CommonUtils.parseResponse(response)) {
                // markData is replaced before any badge is touched, so it holds the new counts
                // even if a later UI step throws.
                AppContext.markData = AppContext.getJsonParser().fromJson(response, MarkEntity.class).getData();
                // each tab shows its pending count as a badge, or hides it when there is none
                if (AppContext.markData.getWzNum() > 0) {
                    // The margin is set only when the badge is shown; a count of 0 or below hides
                    // that tab's badge instead.
                    this.owner.mTab.showMsg(0, AppContext.markData.getWzNum());
                    this.owner.mTab.setMsgMargin(0, 15.0f, 10.0f);
                }
                else {
                    this.owner.mTab.hideMsg(0);
                }
                if (AppContext.markData.getUnPayNum() > 0) {
                    this.owner.mTab.showMsg(1, AppContext.markData.getUnPayNum());
                    this.owner.mTab.setMsgMargin(1, 15.0f, 10.0f);
                }
                else {
                    this.owner.mTab.hideMsg(1);
                }
                if (AppContext.markData.getUnFinishSafeguardNum() > 0) {
                    this.owner.mTab.showMsg(2, AppContext.markData.getUnFinishSafeguardNum());
                    this.owner.mTab.setMsgMargin(2, 15.0f, 10.0f);
                }
                else {
                    this.owner.mTab.hideMsg(2);
                }
                if (AppContext.markData.getOverDueNum() > 0) {
                    this.owner.mTab.showMsg(3, AppContext.markData.getOverDueNum());
                    this.owner.mTab.setMsgMargin(3, 15.0f, 10.0f);
                }
                else {
                    this.owner.mTab.hideMsg(3);
                }
                if (AppContext.markData.getUnDealAccidentNum() > 0) {
                    this.owner.mTab.showMsg(4, AppContext.markData.getUnDealAccidentNum());
                    this.owner.mTab.setMsgMargin(4, 15.0f, 10.0f);
                }
                else {
                    this.owner.mTab.hideMsg(4);
                }
                // The total badge is reached through MainActivity's static instance. INVISIBLE
                // hides it but keeps its space in the layout.
                if (AppContext.markData.getTotalNum() > 0) {
                    MainActivity.instance.tvBadge.setText("" + AppContext.markData.getTotalNum());
                    MainActivity.instance.tvBadge.setVisibility(View.VISIBLE);
                }
                else {
                    MainActivity.instance.tvBadge.setVisibility(View.INVISIBLE);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
