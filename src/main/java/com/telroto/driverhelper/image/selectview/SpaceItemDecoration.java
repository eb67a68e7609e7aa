/*
 * Gives every RecyclerView item the same offset on all four sides. Neighbouring offsets add up, so
 * with spacing 4 px two items sit 8 px apart, while outer edges get 4 px.
 */
package com.telroto.driverhelper.image.selectview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }

}
