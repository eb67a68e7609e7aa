// Stand-in for the recycler adapter library's view holder (BaseViewHolder); written from the
// app's calls.
package b.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class q extends RecyclerView.ViewHolder {

    l adapter;
    private final SparseArray<View> views = new SparseArray<View>();
    private ChildClickForwarder childClickForwarder;

    public q(View view) {
        super(view);
    }

    /** getView: the child view with this id (cached), or null. */
    public View c(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return view;
    }

    /** setText. */
    public q a(int viewId, CharSequence value) {
        ((TextView) c(viewId)).setText(value);
        return this;
    }

    /** setTextColor (a colour value, not a resource id). */
    public q g(int viewId, int color) {
        ((TextView) c(viewId)).setTextColor(color);
        return this;
    }

    /** setGone: true shows the view, false makes it GONE. */
    public q b(int viewId, boolean visible) {
        c(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setVisible: true shows the view, false makes it INVISIBLE. */
    public q c(int viewId, boolean visible) {
        c(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** addOnClickListener: a tap on this child reaches the adapter's child click listener. */
    public q a(int viewId) {
        View view = c(viewId);
        if (view != null) {
            if (childClickForwarder == null) {
                childClickForwarder = new ChildClickForwarder();
            }
            view.setClickable(true);
            view.setOnClickListener(childClickForwarder);
        }
        return this;
    }

    /** Passes a child tap to the adapter's listener with the row's data position. */
    class ChildClickForwarder implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (adapter == null || adapter.getChildClickListener() == null) {
                return;
            }
            int position = getLayoutPosition();
            if (position == RecyclerView.NO_POSITION || !adapter.isDataPosition(position)) {
                return;
            }
            adapter.getChildClickListener().a(adapter, v, position - adapter.getHeaderLayoutCount());
        }
    }
}
