/*
 * RecyclerView decoration giving every item the same inset on all four sides, so neighbouring
 * items end up twice the inset apart.
 */
package com.a.videos.recycler.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a 4dp gap around each item of a list or grid.
 */
public class SimpleGridLayoutItemDecorationV extends RecyclerView.ItemDecoration {
    private final int space;

    public SimpleGridLayoutItemDecorationV(Context context) {
        // Converts dp to pixels and truncates: at density 2.75, 4 × 2.75 = 11 px; at density 1.5,
        // 6 px.
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
