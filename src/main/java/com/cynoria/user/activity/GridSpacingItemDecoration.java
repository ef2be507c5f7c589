/*
 * Sets each grid cell's left offset, so that columns after the first are pushed right by a share
 * of the width left over after all fixed-width cells of a row. The right offset is always zero.
 */
package com.cynoria.user.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        // Needs a GridLayoutManager; any other manager makes this cast throw ClassCastException.
        int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        // Column index of this item
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) % spanCount;
        // Example: list width 1080, no padding, cells 300 wide and 3 spans give 1080 - 900 = 180
        // free pixels and 90 per gap; column 2 gets 90 * 0.9 * 2 / 3 = 54.
        int width = (recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) - (view.getLayoutParams().width * spanCount);
        int gapCount = spanCount - 1;
        // With one span gapCount is 0 and this integer division throws ArithmeticException.
        int spacing = width / gapCount;
        outRect.right = 0;
        if (childAdapterPosition == 0) {
            outRect.left = 0;
        } else {
            outRect.left = (int) ((spacing * 0.9d * childAdapterPosition) / spanCount);
        }
    }
}
