/*
 * Binds each bank card into an item_card row. It shows name and code, a card-kind label, and a
 * bank icon looked up by bank code.
 */
package com.telroto.driverhelper.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.util.DictUtils;

public class CardAdapter extends BaseQuickAdapter<CardEntity.Data, BaseViewHolder> {
    public CardAdapter() {
        super(R.layout.item_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardEntity.Data item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvCode, item.getCode());

        // Only type "101" is labelled a debit card (借记卡). Any other value is labelled a credit
        // card (信用卡).
        if (item.getBankcardType().equals("101")) {
            helper.setText(R.id.tvType, "借记卡");
        } else {
            helper.setText(R.id.tvType, "信用卡");
        }

        ((ImageView) helper.getView(R.id.ivIcon)).setImageResource(DictUtils.getBankIconRes(item.getBankCode()));
    }
}
