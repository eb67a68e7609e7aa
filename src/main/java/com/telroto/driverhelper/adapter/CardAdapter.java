package com.telroto.driverhelper.adapter;

import android.widget.ImageView;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.util.DictUtils;

public class CardAdapter extends b.a.a.a.a.l<CardEntity.Data, b.a.a.a.a.q> {
    public CardAdapter() {
        super(R.layout.item_card);
    }

    @Override
    protected void a(b.a.a.a.a.q helper, CardEntity.Data item) {
        helper.a(R.id.tvName, item.getName());
        helper.a(R.id.tvCode, item.getCode());

        // The card type must be non-null. Code 101 shows 借记卡. Any other code shows 信用卡.
        if (item.getBankcardType().equals("101")) {
            helper.a(R.id.tvType, "借记卡");
        } else {
            helper.a(R.id.tvType, "信用卡");
        }

        ((ImageView) helper.c(R.id.ivIcon)).setImageResource(DictUtils.getBankIconRes(item.getBankCode()));
    }
}
