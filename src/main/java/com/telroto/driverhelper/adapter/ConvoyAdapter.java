package com.telroto.driverhelper.adapter;

import b.a.a.a.a.l;
import b.a.a.a.a.q;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ConvoyEntity;

/**
 * Shows only each convoy's code; nothing else from the entity is bound.
 */
public class ConvoyAdapter extends l<ConvoyEntity.Convoy, q> {

    public ConvoyAdapter() {
        super(R.layout.item_convoy);
    }

    @Override
    protected void a(q helper, ConvoyEntity.Convoy entity) {
        helper.a(R.id.tvCode, entity.getCode());
    }
}
