/*
 * Makes FooterAdapter's header and footer span every column of a GridLayoutManager while each item
 * takes one column.
 */
package com.telroto.driverhelper.adapter;

import android.support.v7.widget.GridLayoutManager;

class SpanSizeResolver extends GridLayoutManager.SpanSizeLookup {
    final FooterAdapter adapter;
    final GridLayoutManager layoutManager;

    SpanSizeResolver(FooterAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == FooterAdapter.VIEW_TYPE_HEADER || adapter.getItemViewType(position) == FooterAdapter.VIEW_TYPE_FOOTER) {
            // With a span count of 3, the header and footer each take 3 columns.
            return layoutManager.getSpanCount();
        } else {
            return 1;
        }
    }
}
