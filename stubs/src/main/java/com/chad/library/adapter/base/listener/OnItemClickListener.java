// Stand-in for the recycler adapter library's OnItemClickListener; written from the app's calls.
// Add it with RecyclerView.addOnItemTouchListener; a tap on a data row calls
// onSimpleItemClick(adapter, rowView, dataPosition). Taps on the header or footer row, and on a child
// view that handles its own clicks, are not item clicks.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;
    private RecyclerView recyclerView;

    public OnItemClickListener() {
    }

    /** position is the data position (header row not counted). */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null || recyclerView != rv) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new TapListener());
            detector.setIsLongpressEnabled(false);
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    void handleTap(MotionEvent event) {
        RecyclerView rv = recyclerView;
        if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        View child = rv.findChildViewUnder(event.getX(), event.getY());
        if (child == null) {
            return;
        }
        int position = rv.getChildLayoutPosition(child);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        if (position == RecyclerView.NO_POSITION || !adapter.isDataPosition(position)) {
            return;
        }
        float x = event.getX() - child.getLeft() - child.getTranslationX();
        float y = event.getY() - child.getTop() - child.getTranslationY();
        if (hitsClickableChild(child, x, y)) {
            return;
        }
        onSimpleItemClick(adapter, child, position - adapter.getHeaderLayoutCount());
    }

    /** Whether (x, y), in view's own coordinates, falls on a visible descendant with a click listener. */
    private static boolean hitsClickableChild(View view, float x, float y) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        float localX = x + group.getScrollX();
        float localY = y + group.getScrollY();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = localX - child.getLeft() - child.getTranslationX();
            float cy = localY - child.getTop() - child.getTranslationY();
            if (child.getVisibility() != View.VISIBLE
                    || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.isClickable() && child.hasOnClickListeners()) {
                return true;
            }
            if (hitsClickableChild(child, cx, cy)) {
                return true;
            }
        }
        return false;
    }

    class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            handleTap(e);
            return true;
        }
    }
}
