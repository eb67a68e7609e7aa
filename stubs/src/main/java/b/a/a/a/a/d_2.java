// Stand-in for the recycler adapter library's multi-type adapter (BaseMultiItemQuickAdapter);
// written from the app's calls. The row layout is chosen by the item's getItemType().
package b.a.a.a.a;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class d_2<T extends MultiItemEntity, K extends q> extends l<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public d_2(List<T> data) {
        super(0, data);
    }

    /** addItemType: rows of this item type use this layout. */
    protected void c(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDataItemType(int dataPosition) {
        T item = e(dataPosition);
        return item == null ? 0 : item.getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return layout;
    }
}
