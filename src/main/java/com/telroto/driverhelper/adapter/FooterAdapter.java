/*
 * Base RecyclerView adapter for a list of T with an optional header at position 0 and a footer at
 * the last position. The layoutType fixed at construction decides which slots exist. Adapter
 * positions are turned into data indices by toDataIndex, which subtracts one when a header exists.
 * The footer shows text and a spinner chosen by footerState. The header view holder comes from a
 * CustomItemProvider. Subclasses create and bind item holders. Each item view gets the shared
 * click handlers, which find their holder through the view tag.
 */
package com.telroto.driverhelper.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telroto.driverhelper.R;

import java.util.ArrayList;
import java.util.List;

public abstract class FooterAdapter<T> extends RecyclerView.Adapter {
    //上拉加载更多状态
    public static final int STATE_NOT_MORE = 1;//没有更多了
    public static final int STATE_LOADING = 2;//正在加载中
    public static final int STATE_NET_ERROR = 3;//出错了（一般为网络问题）

    /**
     * STATE_HIDDEN is the starting footer state. It hides the footer view, but the footer still
     * counts as an item.
     */
    public static final int STATE_HIDDEN = 5;//全部隐藏
    public static final int STATE_REFRESHING = 6;//正在刷新
    public static final int STATE_ERROR = 7;//刷新加载出错
    public static final int STATE_LOADING_MORE = 8;//正在加载

    /**
     * These listeners are package-private so the click forwarders can read them when a click
     * happens.
     */
    ItemClickListener itemClickListener;
    ItemLongClickListener itemLongClickListener;

    //布局样式
    public static final int LAYOUT_NORMAL = 0;//仅有列表
    public static final int LAYOUT_HEADER = 1;//有头部
    public static final int LAYOUT_FOOTER = 2;//有尾部
    public static final int LAYOUT_BOTH = 3;//头部和尾部都有

    //item样式
    public static final int VIEW_TYPE_ITEM = 0;//普通
    public static final int VIEW_TYPE_HEADER = -1;//顶部
    public static final int VIEW_TYPE_FOOTER = -2;//尾部
    /**
     * Each LAYOUT_ value adds extra slots: HEADER and FOOTER add one each, BOTH adds two, NORMAL
     * adds none.
     */
    public final int layoutType;
    protected View headerView;
    /**
     * Holds only the real items; the header and footer are never stored here.
     */
    protected List<T> data = new ArrayList<>();
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Read when the footer is bound, so a change shows only after the footer is rebound.
     */
    protected int footerState = STATE_HIDDEN;
    private ClickHandler clickHandler;
    private LongClickHandler longClickHandler;
    /**
     * Must be set before a header holder is created, or onCreateViewHolder throws.
     */
    private CustomItemProvider customProvider;

    public FooterAdapter(Context context, int layout) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        layoutType = layout;
        // One click handler and one long-click handler are created here and shared by every item
        // view.
        initListeners();
    }

    /**
     * With a header, adapter position 3 maps to data index 2. A footer needs no shift because it
     * sits after the data. Position 0 maps to -1 when a header exists, and the add methods rely on
     * that as an offset.
     */
    private int toDataIndex(int position) {
        if (layoutType == FooterAdapter.LAYOUT_HEADER || layoutType == FooterAdapter.LAYOUT_BOTH) {
            return position - 1;
        }
        return position;
    }

    private void initListeners() {
        clickHandler = new ClickForwarder(this);
        longClickHandler = new LongClickForwarder(this);
    }

    public final View getHeaderView() {
        return headerView;
    }

    public final List<T> getData() {
        return data;
    }

    /**
     * Example: 5 items with LAYOUT_BOTH give 7 positions, and with LAYOUT_FOOTER they give 6.
     */
    @Override
    public int getItemCount() {
        if (layoutType == FooterAdapter.LAYOUT_FOOTER || layoutType == FooterAdapter.LAYOUT_HEADER) {
            return data.size() + 1;
        } else if (layoutType == FooterAdapter.LAYOUT_BOTH) {
            return data.size() + 2;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so position 0 is never the footer.
        if (position == 0 && (layoutType == LAYOUT_HEADER || layoutType == LAYOUT_BOTH)) {
            return FooterAdapter.VIEW_TYPE_HEADER;
        }
        //根据你的条件返回类型
        else if (position + 1 == getItemCount() && (layoutType == LAYOUT_FOOTER || layoutType == LAYOUT_BOTH)) {
            return FooterAdapter.VIEW_TYPE_FOOTER;
        } else {
            return FooterAdapter.VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        // The layout manager is read when the adapter is attached. It must already be set on the
        // RecyclerView for the span lookup to be installed.
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gm = (GridLayoutManager) manager;
            gm.setSpanSizeLookup(new SpanSizeResolver(this, gm));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                // The header is bound with the raw adapter position.
                if (customProvider != null) {
                    customProvider.bindViewHolder(holder, position);
                }
                break;
            case VIEW_TYPE_FOOTER:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // Visibility is reset first because a recycled footer may still be GONE from an
                // earlier hidden state.
                footerViewHolder.itemView.setVisibility(View.VISIBLE);

                // A state not listed here leaves the text and spinner as the last bind set them.
                switch (footerState) {
                    case FooterAdapter.STATE_HIDDEN:
                        footerViewHolder.itemView.setVisibility(View.GONE);
                        break;
                    case FooterAdapter.STATE_LOADING:
                    // Both loading states share the same text and are the only ones that show the
                    // spinner.
                    case FooterAdapter.STATE_LOADING_MORE:
                        footerViewHolder.footerText.setText(context.getResources().getString(R.string.footer_type_loading));
                        footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case FooterAdapter.STATE_NOT_MORE:
                        footerViewHolder.footerText.setText(context.getResources().getString(R.string.footer_type_not_more));
                        footerViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case FooterAdapter.STATE_NET_ERROR:
                        footerViewHolder.footerText.setText(context.getResources().getString(R.string.footer_type_net_error));
                        footerViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case FooterAdapter.STATE_REFRESHING:
                        footerViewHolder.footerText.setText(context.getResources().getString(R.string.footer_type_refreshing));
                        footerViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case FooterAdapter.STATE_ERROR:
                        footerViewHolder.footerText.setText(context.getResources().getString(R.string.footer_type_error));
                        footerViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                // Items receive their data element and data index, not the adapter position.
                convertItem(holder, getData().get(toDataIndex(position)), toDataIndex(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                if (customProvider != null) {
                    return customProvider.createViewHolder(parent);
                } else {
                    throw new IllegalArgumentException("you have to impl the interface when using this viewType");
                }
            case VIEW_TYPE_FOOTER:
                // The footer is inflated with the parent for layout params but is not attached to
                // it.
                return new FooterViewHolder(inflater.inflate(R.layout.recycler_footer_view, parent, false));
            default:
                final RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
                if (holder != null) {
                    // The holder is stored as the view's tag so the shared click handlers can
                    // recover it from the clicked view.
                    holder.itemView.setTag(holder);
                    holder.itemView.setOnLongClickListener(longClickHandler);
                    holder.itemView.setOnClickListener(clickHandler);
                }
                // A null holder from the subclass is returned as is, with no listeners attached.
                return holder;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered grids are handled here; grid layouts use SpanSizeResolver instead.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            if (layoutType == FooterAdapter.LAYOUT_HEADER) {
                // This is set on every attach, so only position 0 spans full width and a recycled
                // view at another position is reset.
                p.setFullSpan(holder.getLayoutPosition() == 0);
            } else if (layoutType == FooterAdapter.LAYOUT_FOOTER) {
                p.setFullSpan(holder.getLayoutPosition() == data.size());
            } else if (layoutType == FooterAdapter.LAYOUT_BOTH) {
                // With 3 items, positions 0 and 4 are the header and footer and span full width.
                if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == data.size() + 1) {
                    p.setFullSpan(true);
                }
            }
        }
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * position is the data index, already shifted past any header.
     */
    protected abstract void convertItem(RecyclerView.ViewHolder holder, T t, int position);

    public final void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Counts only real items, excluding the header and footer.
     */
    public int getDataSize() {
        return data.size();
    }

    /**
     * Takes an adapter position: with a header, position 2 removes data index 1, and position 2 is
     * what is reported to RecyclerView.
     */
    public final void removeItemAt(int position) {
        if (getItemCount() > position) {
            data.remove(toDataIndex(position));
            notifyItemRemoved(position);
        }
    }

    /**
     * Positions at or beyond the item count are ignored.
     */
    public void refreshItem(int position) {
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }

    public int getFooterState() {
        return footerState;
    }

    public void addData(List<T> items) {
        // A null list is ignored. Example with a header: 3 items plus 2 new makes the range start
        // at 5 - 2 + 1 = 4, for 2 positions.
        if (items != null) {
            data.addAll(items);
            // toDataIndex(0) is -1 with a header, so subtracting it adds the header offset.
            notifyItemRangeInserted(data.size() - items.size() - toDataIndex(0), items.size());
        }
    }

    /**
     * pos is an adapter position; a null item leaves the list unchanged.
     */
    public void setItem(int pos, T item) {
        if (item != null) {
            data.set(toDataIndex(pos), item);
            notifyItemChanged(pos);
        }
    }

    public final void addItem(T item) {
        if (item != null) {
            data.add(item);
            // Adding a first item reports position 0 without a header and position 1 with one.
            notifyItemInserted(data.size() - 1 - toDataIndex(0));
        }
    }

    /**
     * Nothing happens when item is absent. Only the first equal element is removed.
     */
    public final void removeItem(T item) {
        if (data.contains(item)) {
            int position = data.indexOf(item);
            data.remove(item);
            // indexOf gives the data index. Subtracting toDataIndex(0) shifts it past the header,
            // so index 2 is reported as position 3 when a header exists.
            notifyItemRemoved(position - toDataIndex(0));
        }
    }

    /**
     * pos is an adapter position: with a header, pos 1 inserts at data index 0.
     */
    public void insertItem(int pos, T item) {
        if (item != null) {
            data.add(toDataIndex(pos), item);
            notifyItemInserted(pos);
        }
    }

    public final void clear() {
        data.clear();
        // The header and footer are rebound too, because the whole set is reported as changed.
        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position, so click positions from the listeners can be passed straight in.
     */
    public final T getItem(int pos) {
        return data.get(toDataIndex(pos));
    }

    /**
     * A null list leaves the current data untouched. Otherwise the old data is cleared and the new
     * items are inserted in two notify steps.
     */
    public final void setData(List<T> list) {
        if (list != null) {
            clear();
            addData(list);
        }
    }

    public void setFooterState(int state, boolean refresh) {
        this.footerState = state;
        if (refresh) {
            // The last position is the footer only in LAYOUT_FOOTER and LAYOUT_BOTH; in the other
            // layouts it is the last item.
            refreshItem(getItemCount() - 1);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public final void setCustomProvider(CustomItemProvider customProvider) {
        this.customProvider = customProvider;
    }

    public interface ItemClickListener {
        void onItemClick(int position, long id);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position, long id);
    }

    /**
     * The clicked view's tag must be its holder, as onCreateViewHolder sets. The position passed
     * on is an adapter position that includes any header offset, so use getItem to reach the data.
     */
    public abstract static class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            dispatchClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void dispatchClick(int position, long id);
    }

    /**
     * The returned boolean tells Android whether the long press was consumed.
     */
    public abstract static class LongClickHandler implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            return dispatchLongClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract boolean dispatchLongClick(int position, long id);
    }

    /**
     * Creates and binds the header row. It is needed by every layout that has a header.
     */
    public interface CustomItemProvider {
        RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

        void bindViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Finds the spinner and label once when the holder is created, so binding does not repeat the
     * lookups.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView footerText;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb_footer);
            footerText = view.findViewById(R.id.tv_footer);
        }
    }
}
