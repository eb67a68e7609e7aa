/*
 * Binds each AccidentItem into an item_accident row. It shows a dictionary type name, the
 * confirmed and receivable amounts as text, and the remark.
 */
package com.telroto.driverhelper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.AccidentItem;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;

public class AccidentAdapter extends BaseQuickAdapter<AccidentItem, BaseViewHolder> {
    public AccidentAdapter() {
        super(R.layout.item_accident);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccidentItem item) {
        // Dictionary 7 in DictUtils turns the item's type code into the display name.
        helper.setText(R.id.tvType, DictUtils.getTypeName(7, item.getType()));
        // Concatenating with an empty string converts the amount to text, so the text overload of
        // setText is used.
        helper.setText(R.id.tvMoney, "" + item.getConfirmAmount());
        helper.setText(R.id.tvMoneyShould, "" + item.getReceivableAmount());
        // A blank remark shows the placeholder text "无" instead of an empty field.
        helper.setText(R.id.tvRemark, CommonUtils.isBlank(item.getRemark()) ? "无" : item.getRemark());
    }
}
