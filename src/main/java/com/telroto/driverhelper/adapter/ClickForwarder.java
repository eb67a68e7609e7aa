/*
 * Forwards item clicks from FooterAdapter rows to the adapter's item click listener, if one is
 * set.
 */
package com.telroto.driverhelper.adapter;

class ClickForwarder extends FooterAdapter.ClickHandler {
    final FooterAdapter adapter;

    ClickForwarder(FooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void dispatchClick(int position, long id) {
        // The listener field is read on every click, so a listener set after the views were
        // created still receives clicks.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, id);
        }
    }
}
