// Stand-in for the recycler adapter library's BaseViewHolder; written from the app's calls.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    BaseQuickAdapter adapter;
    private final SparseArray<View> views = new SparseArray<View>();
    private ChildClickForwarder childClickForwarder;

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The child view with this id (cached), or null. */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    /** A colour value, not a resource id. */
    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    /** True shows the view, false makes it GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** True shows the view, false makes it INVISIBLE. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** A tap on this child reaches the adapter's child click listener. */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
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
            adapter.getChildClickListener().onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
        }
    }
}
