/*
 * Binds maintenance records into item_maintenance rows, taking the type and status names from
 * dictionary 2. The status also decides a yes/no result and whether the row's button shows, and
 * the button is registered for child clicks on every bind.
 */
package com.telroto.driverhelper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.MaintenanceEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;

public class MaintenanceAdapter extends BaseQuickAdapter<MaintenanceEntity.Maintenance, BaseViewHolder> {

    public MaintenanceAdapter() {
        super(R.layout.item_maintenance);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceEntity.Maintenance item) {
        helper.setText(R.id.tvType, DictUtils.getTypeName(2, item.getType()));
        // A missing partner clears the company text, so a recycled row does not keep the last
        // partner's name.
        if (item.getPartnerObj() == null) {
            helper.setText(R.id.tvCompany, "");
        } else {
            helper.setText(R.id.tvCompany, item.getPartnerObj().getName());
        }
        helper.setText(R.id.tvTime, CommonUtils.formatDay(item.getSendTime()));
        helper.setText(R.id.tvReason, item.getRepairReason());
        helper.setText(R.id.tvMoney, item.getAmount());
        helper.setText(R.id.tvStatus, DictUtils.getStatusName(2, item.getStatus()));
        helper.addOnClickListener(R.id.button);
        // Status is checked for null before the comparison; only status 2 gives a green "是" and a
        // visible button.
        if (item.getStatus() != null && item.getStatus() == 2) {
            helper.setText(R.id.tvResult, "是");
            helper.setTextColor(R.id.tvResult, CommonUtils.colorGreen);
            helper.setVisible(R.id.button, true);
        } else {
            helper.setText(R.id.tvResult, "否");
            helper.setTextColor(R.id.tvResult, CommonUtils.colorRed);
            helper.setGone(R.id.button, false);
        }
    }
}
