// Stand-in for PictureSelector 2.x (GridSpacingItemDecoration), written from the app's calls.
package com.luck.picture.lib.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Equal gaps of `spacing` px between the cells of a grid of spanCount columns; with includeEdge also around it. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) return;
        int col = pos % spanCount;
        // each column gives up the same total width; the shares shift by spacing/spanCount per column
        if (includeEdge) {
            out.left = spacing - col * spacing / spanCount;
            out.right = (col + 1) * spacing / spanCount;
            if (pos < spanCount) out.top = spacing;
            out.bottom = spacing;
        } else {
            out.left = col * spacing / spanCount;
            out.right = spacing - (col + 1) * spacing / spanCount;
            if (pos >= spanCount) out.top = spacing;
        }
    }
}
