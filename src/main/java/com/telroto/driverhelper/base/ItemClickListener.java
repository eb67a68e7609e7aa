package com.telroto.driverhelper.base;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class ItemClickListener extends OnItemClickListener {

    final BaseRecyclerFragment fragment;

    ItemClickListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the position and the adapter's item at that position to handleItemAction.
        fragment.handleItemAction(position, adapter.getItem(position));
    }
}
