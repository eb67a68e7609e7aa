/*
 * Checks FooterAdapter's position bookkeeping with both extra rows enabled. Data items are shifted
 * by one, the extra rows span the full grid row, change notifications use the shifted positions,
 * and item clicks report adapter positions. Events from the data observer and the adapter's click
 * listeners go into one list, so their order is asserted together.
 */
package com.telroto.driverhelper.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telroto.driverhelper.AppTestCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FooterAdapterTest extends AppTestCase {

    final List<String> events = new ArrayList<>();

    private class Letters extends FooterAdapter<String>
            implements FooterAdapter.ItemClickListener, FooterAdapter.ItemLongClickListener {
        Letters() {
            super(RuntimeEnvironment.getApplication(), LAYOUT_BOTH);
        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new TextView(context));
        }

        @Override
        protected void convertItem(RecyclerView.ViewHolder holder, String s, int position) {
            ((TextView) holder.itemView).setText(s);
        }

        @Override
        public void onItemClick(int position, long id) {
            events.add("click " + position);
        }

        @Override
        public void onItemLongClick(int position, long id) {
            events.add("long " + position);
        }
    }

    @Test
    public void headerAndFooterShiftTheItemsAndSpanTheRow() {
        Letters adapter = new Letters();
        // The custom provider's holders are bare TextViews, and it binds nothing.
        adapter.setCustomProvider(new FooterAdapter.CustomItemProvider() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        adapter.setItemClickListener(adapter);
        adapter.setItemLongClickListener(adapter);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        // Registered after setAdapter and before any data change, so only the three changes below
        // are logged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("+" + start + "x" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("-" + start + "x" + count);
            }
        });
        // The four items land at positions 1 to 4 (+1x4); e is added at 5 (+5x1); then b, at
        // position 2, is removed (-2x1).
        adapter.setData(Arrays.asList("a", "b", "c", "d"));
        adapter.addItem("e");
        adapter.removeItem("b");
        // Four data items plus one extra row before them and one after make 6.
        assertEquals(6, adapter.getItemCount());
        // With 3 columns, positions 0 and 5 take the whole row, while the data item at position 4
        // takes one column.
        assertEquals("3 1 3", grid.getSpanSizeLookup().getSpanSize(0) + " "
                + grid.getSpanSizeLookup().getSpanSize(4) + " " + grid.getSpanSizeLookup().getSpanSize(5));

        // Measuring and laying out at 300x600 creates the item views, which findViewByPosition
        // needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        // After b is removed, position 2 holds c, which is data index 1 shifted by one.
        View c = grid.findViewByPosition(2);
        assertEquals("c", ((TextView) c).getText().toString());
        c.performClick();
        assertTrue(c.performLongClick());
        // The click listeners receive adapter position 2, not data index 1.
        assertEquals(Arrays.asList("+1x4", "+5x1", "-2x1", "click 2", "long 2"), events);
    }
}
