/*
 * Adds space pixels below each RecyclerView item, the last one included, and leaves the other
 * sides unchanged.
 */
package com.dorravan.shopclient.mine.View;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given pixels below every row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 10, every row is followed by a 10-pixel gap.
        outRect.bottom = space;
    }
}
