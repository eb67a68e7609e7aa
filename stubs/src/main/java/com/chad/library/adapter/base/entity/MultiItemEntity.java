// Stand-in for the recycler adapter library's multi-type item interface (MultiItemEntity);
// written from the app's calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of this item; the multi-type adapter picks its row layout by it. */
    int getItemType();
}
