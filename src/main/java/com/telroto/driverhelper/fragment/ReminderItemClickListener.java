/*
 * Handles taps on views inside a reminder row, according to the owner's type. For type 2 it shows
 * the "确认取车？" dialog with the "carSafeguard/getCar" path, the item's id and
 * MaintenanceConfirmCallback. For type 3 it opens UpdateIdentityFragment. Other types ignore the
 * tap.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.bean.Base;
import com.telroto.driverhelper.bean.MaintenanceEntity;
import com.telroto.driverhelper.bean.OverDueEntity;
import com.telroto.driverhelper.fragment.submit.UpdateIdentityFragment;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.MapUtils;
import com.telroto.driverhelper.util.NavigationUtils;

import java.util.HashMap;

class ReminderItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ReminderListFragment owner;

    ReminderItemClickListener(ReminderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.owner.type == 2) {
            // Type 2 lists use MaintenanceAdapter, so the item is a maintenance entry; only the id
            // it gets from Base is sent.
            Base base = (MaintenanceEntity.Maintenance) this.owner.adapter.getItem(position);
            HashMap<String, Object> params = new HashMap<>();
            MapUtils.put(params, "id", base.getId());
            NavigationUtils.showDialogWithoutFinish(this.owner.hostActivity, "确认取车？",
                    "carSafeguard/getCar", params, new MaintenanceConfirmCallback(this));
        } else if (this.owner.type == 3) {
            // Mirrors the type 3 branch of handleItemAction, so a tap on the row and a tap on its
            // child view open the same screen with the same arguments.
            OverDueEntity.OverDue overDue = (OverDueEntity.OverDue) this.owner.adapter.getItem(position);
            Bundle args = this.owner.buildIdArgs(overDue);
            args.putInt("type", overDue.getType());
            args.putString("typeName", DictUtils.getTypeName(8, overDue.getType()));
            args.putString("code", overDue.getLicenseNo());
            NavigationUtils.startGeneralActivity(this.owner.hostActivity, UpdateIdentityFragment.class,
                    args);
        }

    }
}
