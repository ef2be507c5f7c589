package app.adapter.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 同宽度cell列表条目内边距
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        // The column comes from the adapter position, which assumes every item takes exactly one
        // span.
        int position = parent.getChildAdapterPosition(view) % spanCount; // 当前项在行中的列位置
        // Spare width is split into spanCount - 1 gaps, so item widths must be fixed. Example:
        // width 1080, no padding, three columns of 300 gives (1080 - 900) / 2 = 90, so column 1
        // gets left 30 and column 2 gets 60.
        int horizontalSpacing = spanCount > 1 ? (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - spanCount * view.getLayoutParams().width) / (spanCount - 1) : 0;
        // 根据位置设置左边距
        outRect.right = 0;
        if (position == 0) {
            outRect.left = 0; // 第一列的左边距不需要
        } else {
            double left = (double) horizontalSpacing * position / spanCount;
            outRect.left = (int) left; // 右边的项的左边距
        }
    }
}
