/*
 * Gives grid position 0 a whole row and every other position one span, so a header sits above a
 * grid of single cells.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

// GridLayoutManager 的 SpanSizeLookup
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager layoutManager;

    public HeaderSpanSizeLookup(GridLayoutManager manager) {
        super();
        this.layoutManager = manager;
    }

    @Override
    public final int getSpanSize(int position) {
        // Header 占满整行，其他视图占一列
        if (position == 0) {
            // With a two-column manager, position 0 gets span 2 while each room gets 1.
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
