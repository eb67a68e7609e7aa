package com.telroto.driverhelper.adapter;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.AccountEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.CommonUtils2;
import com.telroto.driverhelper.util.DictUtils;

public class AccountAdapter extends b.a.a.a.a.l<AccountEntity.Account, b.a.a.a.a.q> {
    public AccountAdapter() {
        super(R.layout.item_account);
    }

    @Override
    protected void a(b.a.a.a.a.q helper, AccountEntity.Account item) {
        helper.a(R.id.tvContent, DictUtils.getStatusName(7, item.getPayType()));
        helper.a(R.id.tvTime, CommonUtils.formatDateTimeMinute(item.getCreateTime()));

        // Money type 1 shows a leading plus sign. Any other value shows a minus sign. Each branch
        // passes a different CommonUtils2 value to g for tvMoney.
        if (item.getMoneyType() == 1) {
            helper.a(R.id.tvMoney, "+" + item.getAmount());
            helper.g(R.id.tvMoney, CommonUtils2.retryCount);
        } else {
            helper.a(R.id.tvMoney, "-" + item.getAmount());
            helper.g(R.id.tvMoney, CommonUtils2.errorCount);
        }
    }
}
