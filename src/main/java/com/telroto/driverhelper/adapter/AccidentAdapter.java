package com.telroto.driverhelper.adapter;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.AccidentItem;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;

public class AccidentAdapter extends b.a.a.a.a.l<AccidentItem, b.a.a.a.a.q> {
    public AccidentAdapter() {
        super(R.layout.item_accident);
    }

    @Override
    protected void a(b.a.a.a.a.q helper, AccidentItem item) {
        // The type code is shown as its dictionary name from table 7.
        helper.a(R.id.tvType, DictUtils.getTypeName(7, item.getType()));
        // Concatenating with "" passes the amount as text.
        helper.a(R.id.tvMoney, "" + item.getConfirmAmount());
        helper.a(R.id.tvMoneyShould, "" + item.getReceivableAmount());
        // A blank remark shows 无 instead of an empty field.
        helper.a(R.id.tvRemark, CommonUtils.isBlank(item.getRemark()) ? "无" : item.getRemark());
    }
}
