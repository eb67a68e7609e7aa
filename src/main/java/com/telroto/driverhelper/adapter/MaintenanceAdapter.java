package com.telroto.driverhelper.adapter;

import b.a.a.a.a.l;
import b.a.a.a.a.q;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.MaintenanceEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.CommonUtils2;
import com.telroto.driverhelper.util.DictUtils;

public class MaintenanceAdapter extends l<MaintenanceEntity.Maintenance, q> {

    public MaintenanceAdapter() {
        super(R.layout.item_maintenance);
    }

    @Override
    protected void a(q helper, MaintenanceEntity.Maintenance item) {
        helper.a(R.id.tvType, DictUtils.getTypeName(2, item.getType()));
        // A missing partner shows empty text, so a recycled row never keeps an earlier company
        // name.
        if (item.getPartnerObj() == null) {
            helper.a(R.id.tvCompany, "");
        } else {
            helper.a(R.id.tvCompany, item.getPartnerObj().getName());
        }
        helper.a(R.id.tvTime, CommonUtils.formatDay(item.getSendTime()));
        helper.a(R.id.tvReason, item.getRepairReason());
        helper.a(R.id.tvMoney, item.getAmount());
        helper.a(R.id.tvStatus, DictUtils.getStatusName(2, item.getStatus()));
        helper.a(R.id.button);
        // Status is boxed; the null check comes first so a missing status falls to the "否" branch
        // instead of throwing on unboxing. Only status 2 counts as "是".
        if (item.getStatus() != null && item.getStatus() == 2) {
            helper.a(R.id.tvResult, "是");
            helper.g(R.id.tvResult, CommonUtils2.retryCount);
            helper.c(R.id.button, true);
        } else {
            helper.a(R.id.tvResult, "否");
            helper.g(R.id.tvResult, CommonUtils2.errorCount);
            helper.b(R.id.button, false);
        }
    }
}
