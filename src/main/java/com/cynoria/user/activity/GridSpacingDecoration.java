/*
 * Spreads a grid row's spare width between its columns as left offsets, scaled down by
 * SPACE_RATIO, with the first column flush left and no right offset on any item.
 */
package com.cynoria.user.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// 动态设置间距 (根据列表宽度计算)
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final double SPACE_RATIO = 0.9; // 间距缩放系数
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 获取Span数量
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        // 获取当前列索引
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // 计算间距 (总宽度 – 内容宽度) / (spanCount-1)
        int totalWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int totalContentWidth = spanCount * view.getLayoutParams().width;
        // Example: 3 spans, 300 px usable width and 80 px items give (300 - 240) / 2 = 30; column
        // 1 then gets left 30 * 0.9 * 1 / 3 = 9 and column 2 gets 18. A single span gets no
        // spacing.
        int space = spanCount > 1 ? (totalWidth - totalContentWidth) / (spanCount - 1) : 0;
        // 设置左右间距
        if (column == 0) { // 最左列
            outRect.left = 0;
        } else {
            outRect.left = (int) (space * SPACE_RATIO * column / spanCount);
        }
        outRect.right = 0;
    }
}
