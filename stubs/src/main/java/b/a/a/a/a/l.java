// Stand-in for the recycler adapter library's quick adapter (BaseQuickAdapter); written from the
// app's calls. Rows: an optional header row, the data rows, an optional footer row.
package b.a.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class l<T, K extends q> extends RecyclerView.Adapter<K> {

    static final int HEADER_VIEW = 0x10000111;
    static final int FOOTER_VIEW = 0x10000333;

    /** The context of the RecyclerView this adapter is shown in (mContext); public because the
     *  app's row listeners outside the adapter read it. */
    public Context H;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private b_2 childClickListener;

    /** Listener for clicks on row children registered through q.a(id) (OnItemChildClickListener). */
    public interface b_2 {
        void a(l adapter, View view, int position);
    }

    public l(int layoutResId) {
        this(layoutResId, null);
    }

    protected l(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** convert: binds one data item to its row. */
    protected abstract void a(K helper, T item);

    /** Replaces all data (setNewData). */
    public void b(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : new ArrayList<T>(newData);
        notifyDataSetChanged();
    }

    /** Appends data (addData). */
    public void a(Collection<? extends T> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        int start = getHeaderLayoutCount() + data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    /** getItem: the data item at a data position, or null when out of range. */
    public T e(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /** The number of data items (header and footer not counted). */
    public int k() {
        return data.size();
    }

    /** Called after a page is delivered: redraws every row. */
    public void c() {
        notifyDataSetChanged();
    }

    /** addHeaderView: adds a view to the header row. */
    public void b(View header) {
        if (headerLayout == null) {
            headerLayout = newRowLayout(header.getContext());
        }
        boolean wasEmpty = headerLayout.getChildCount() == 0;
        detach(header);
        headerLayout.addView(header);
        if (wasEmpty) {
            notifyItemInserted(0);
        }
    }

    /** removeHeaderView: removes a view from the header row. */
    public void e(View header) {
        if (headerLayout == null || header.getParent() != headerLayout) {
            return;
        }
        headerLayout.removeView(header);
        if (headerLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    /** addFooterView: adds a view to the footer row. */
    public void a(View footer) {
        if (footerLayout == null) {
            footerLayout = newRowLayout(footer.getContext());
        }
        boolean wasEmpty = footerLayout.getChildCount() == 0;
        detach(footer);
        footerLayout.addView(footer);
        if (wasEmpty) {
            notifyItemInserted(getHeaderLayoutCount() + data.size());
        }
    }

    /** setOnItemChildClickListener. */
    public void a(b_2 listener) {
        childClickListener = listener;
    }

    /** 1 when a header row is shown, else 0; data position = adapter position - this. */
    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** Whether the given adapter position holds a data row. */
    public boolean isDataPosition(int adapterPosition) {
        int dataPosition = adapterPosition - getHeaderLayoutCount();
        return dataPosition >= 0 && dataPosition < data.size();
    }

    b_2 getChildClickListener() {
        return childClickListener;
    }

    /** The view type of the data item at a data position. */
    protected int getDataItemType(int dataPosition) {
        return 0;
    }

    /** The row layout for a data view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headers;
        if (dataPosition < data.size()) {
            return getDataItemType(dataPosition);
        }
        return FOOTER_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        H = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            view = headerLayout;
            detach(view);
        } else if (viewType == FOOTER_VIEW) {
            view = footerLayout;
            detach(view);
        } else {
            view = LayoutInflater.from(H).inflate(getLayoutId(viewType), parent, false);
        }
        K holder = createHolder(view);
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createHolder(View view) {
        return (K) new q(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        a(holder, e(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        H = recyclerView.getContext();
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
