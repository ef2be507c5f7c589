/*
 * Gives grid items left offsets so the columns spread across the RecyclerView. The spacing is the
 * width left after padding and spanCount items of the view's layout width, shared over the gaps
 * between columns. The first column gets no offset and column k gets 0.9 × spacing × k /
 * spanCount. The code expects a GridLayoutManager, single-span items and a fixed pixel item width.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距装饰
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(
            Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);

        // 网格管理器
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        // 每列的跨度数量
        int spanCount = gridLayoutManager.getSpanCount();
        // 当前条目视图列索引位置
        int viewColumnIndex = parent.getChildAdapterPosition(view) % spanCount;
        // 水平间距
        int columnSpacing = spanCount > 1
                ? (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                        - view.getLayoutParams().width * spanCount) / (spanCount - 1)
                : 0;

        // The right offset is always cleared, so all the spacing comes from left offsets.
        rect.right = 0;
        if (viewColumnIndex == 0) {
            rect.left = 0;
        } else {
            // Example: width 1000, no padding, item width 300, 3 spans gives a spacing of (1000 −
            // 900) / 2 = 50. Column 1 then gets a left offset of 15 and column 2 gets 30.
            rect.left = (int) (0.9 * columnSpacing * viewColumnIndex / spanCount);
        }
    }
}
