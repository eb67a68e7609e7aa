/*
 * Forwards long clicks from FooterAdapter rows to the adapter's long-click listener, if one is
 * set.
 */
package com.telroto.driverhelper.adapter;

class LongClickForwarder extends FooterAdapter.LongClickHandler {
    final FooterAdapter adapter;

    LongClickForwarder(FooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean dispatchLongClick(int position, long id) {
        if (adapter.itemLongClickListener != null) {
            adapter.itemLongClickListener.onItemLongClick(position, id);
            // Returns true only when a listener handled the press; false lets Android treat the
            // press as not consumed.
            return true;
        }
        return false;
    }
}
