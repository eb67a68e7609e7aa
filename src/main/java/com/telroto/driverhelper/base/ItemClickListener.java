package com.telroto.driverhelper.base;

import android.view.View;

class ItemClickListener extends b.a.a.a.a.c.c_2 {

    final BaseRecyclerFragment fragment;

    ItemClickListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e(b.a.a.a.a.l adapter, View view, int position) {
        // Passes the position and the adapter's e(position) value to handleItemAction.
        fragment.handleItemAction(position, adapter.e(position));
    }
}
