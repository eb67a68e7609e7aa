package com.telroto.driverhelper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.AccountEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;

public class AccountAdapter extends BaseQuickAdapter<AccountEntity.Account, BaseViewHolder> {
    public AccountAdapter() {
        super(R.layout.item_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountEntity.Account item) {
        helper.setText(R.id.tvContent, DictUtils.getStatusName(7, item.getPayType()));
        helper.setText(R.id.tvTime, CommonUtils.formatDateTimeMinute(item.getCreateTime()));

        // Money type 1 shows a leading plus sign. Any other value shows a minus sign. Each branch
        // passes a different CommonUtils value to g for tvMoney.
        if (item.getMoneyType() == 1) {
            helper.setText(R.id.tvMoney, "+" + item.getAmount());
            helper.setTextColor(R.id.tvMoney, CommonUtils.colorGreen);
        } else {
            helper.setText(R.id.tvMoney, "-" + item.getAmount());
            helper.setTextColor(R.id.tvMoney, CommonUtils.colorRed);
        }
    }
}
