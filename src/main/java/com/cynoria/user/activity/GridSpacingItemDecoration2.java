/*
 * Grid item decoration that spreads leftover row width as left offsets growing with the column
 * index, keeping the first column flush left and every right offset at zero.
 */
package com.cynoria.user.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Needs at least two spans, since spanCount - 1 is an integer divisor, and items with a
        // fixed pixel layout width.
        int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) % spanCount;
        // Free horizontal space per gap between columns
        int paddingLeft = (recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight() - view.getLayoutParams().width * spanCount) / (spanCount - 1);
        rect.right = 0;
        if (childAdapterPosition == 0) {
            rect.left = 0;
        } else {
            // Example: a 1080 px list with no padding and three 300 px items leaves (1080 - 900) /
            // 2 = 90 per gap. Column 1 then gets 90 * 0.9 * 1 / 3 = 27 px, and column 2 gets 54
            // px.
            rect.left = (int) (paddingLeft * 0.9d * childAdapterPosition / spanCount);
        }
    }
}
