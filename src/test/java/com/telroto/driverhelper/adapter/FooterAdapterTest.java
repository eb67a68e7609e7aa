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

/**
 * FooterAdapter in a grid with a header and a footer: positions, spans, notifications and the
 * forwarded clicks.
 */
public class FooterAdapterTest extends AppTestCase {

    private static class Header implements FooterAdapter.CustomItemProvider {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    private static class Letters extends FooterAdapter<String> implements
            FooterAdapter.ItemClickListener, FooterAdapter.ItemLongClickListener {
        final List<String> events = new ArrayList<>();

        Letters() {
            super(RuntimeEnvironment.getApplication(), LAYOUT_BOTH);
            setCustomProvider(new Header());
            setItemClickListener(this);
            setItemLongClickListener(this);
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

    private static class Changes extends RecyclerView.AdapterDataObserver {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onItemRangeInserted(int start, int count) {
            seen.add("+" + start + "x" + count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            seen.add("-" + start + "x" + count);
        }
    }

    @Test
    public void headerAndFooterShiftTheItemsAndSpanTheRow() {
        Letters adapter = new Letters();
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        Changes changes = new Changes();
        adapter.registerAdapterDataObserver(changes);
        adapter.setData(Arrays.asList("a", "b", "c", "d"));
        adapter.addItem("e");
        adapter.removeItem("b");
        assertEquals(Arrays.asList("+1x4", "+5x1", "-2x1"), changes.seen);

        assertEquals(6, adapter.getItemCount());
        assertEquals("a", adapter.getItem(1));
        assertEquals(FooterAdapter.VIEW_TYPE_FOOTER, adapter.getItemViewType(5));
        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        assertEquals(3, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(4));
        assertEquals(3, spans.getSpanSize(5));

        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        View c = grid.findViewByPosition(2);
        assertEquals("c", ((TextView) c).getText().toString());
        c.performClick();
        assertTrue(c.performLongClick());
        assertEquals(Arrays.asList("click 2", "long 2"), adapter.events);
    }
}
