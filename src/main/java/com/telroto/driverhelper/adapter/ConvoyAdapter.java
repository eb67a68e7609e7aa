/*
 * Binds convoy records to rows of the item_convoy layout, showing only each record's code in the
 * tvCode text view; nothing else about the record is displayed.
 */
package com.telroto.driverhelper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ConvoyEntity;

public class ConvoyAdapter extends BaseQuickAdapter<ConvoyEntity.Convoy, BaseViewHolder> {

    public ConvoyAdapter() {
        super(R.layout.item_convoy);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvoyEntity.Convoy entity) {
        helper.setText(R.id.tvCode, entity.getCode());
    }
}
