/*
 * Handles clicks on the anchor data screen: refreshes, tab switches, and two sort toggles for the
 * contribution and income columns. The mode picked at construction selects the action, and each
 * branch works on AnchorDataActivity, which owns the sort fields, the binding and refreshData. The
 * two sort toggles share state: making one column's order 0 or 1 resets the other to 2 and swaps
 * its arrow. Both toggles then reload so the list follows the new order.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.ImageView;

import com.cynoria.user.R$mipmap;

public final class AnchorDataClickListener implements View.OnClickListener {
    public final int mode;
    public final AnchorDataActivity activity;

    public AnchorDataClickListener(AnchorDataActivity anchorDataActivity, int mode) {
        this.mode = mode;
        this.activity = anchorDataActivity;
    }

    @Override
    public final void onClick(View v) {
        AnchorDataActivity anchorDataActivity;
        int i;
        // Modes 0 and 5 both only reload. Modes 1 to 4 pass their own number as the tab index to
        // updateTabSelection.
        switch (this.mode) {
            case 0:
                anchorDataActivity = this.activity;
                i = AnchorDataActivity.DEFAULT_VALUE;
                anchorDataActivity.refreshData();
                return;
            case 1:
                anchorDataActivity = this.activity;
                i = AnchorDataActivity.DEFAULT_VALUE;
                anchorDataActivity.updateTabSelection(1);
                return;
            case 2:
                anchorDataActivity = this.activity;
                i = AnchorDataActivity.DEFAULT_VALUE;
                anchorDataActivity.updateTabSelection(2);
                return;
            case 3:
                anchorDataActivity = this.activity;
                i = AnchorDataActivity.DEFAULT_VALUE;
                anchorDataActivity.updateTabSelection(3);
                return;
            case 4:
                anchorDataActivity = this.activity;
                i = AnchorDataActivity.DEFAULT_VALUE;
                anchorDataActivity.updateTabSelection(4);
                return;
            case 5:
                anchorDataActivity = this.activity;
                i = AnchorDataActivity.DEFAULT_VALUE;
                anchorDataActivity.refreshData();
                return;
            case 6:
                anchorDataActivity = this.activity;
                // cycles 0 -> 1 -> 2 -> 0, any other value resets to 0
                i = 0;
                if (anchorDataActivity.contributionSortOrder == 0) {
                    i = 1;
                } else if (anchorDataActivity.contributionSortOrder == 1) {
                    i = 2;
                }
                anchorDataActivity.contributionSortOrder = i;
                // A new order of 0 or 1 forces income to 2 with the filter3 arrow, so after this
                // step the two columns are never both at 0 or 1. Example: contribution 2 becomes
                // 0, income is reset to 2, and the contribution arrow shows filter1. A new order
                // of 2 leaves income untouched.
                if (i != 2) {
                    anchorDataActivity.incomeSortOrder = 2;
                    ((ImageView) anchorDataActivity.binding.incomeArrow).setImageResource(R$mipmap.ic_triangle_filter3);
                }
                ((ImageView) anchorDataActivity.binding.contributionArrow).setImageResource(anchorDataActivity.contributionSortOrder == 0 ? R$mipmap.ic_triangle_filter1 : anchorDataActivity.contributionSortOrder == 1 ? R$mipmap.ic_triangle_filter2 : R$mipmap.ic_triangle_filter3);
                anchorDataActivity.refreshData();
                return;
            // Income toggle, the mirror of mode 6. It uses the same 0 -> 1 -> 2 -> 0 cycle, and an
            // income order of 0 or 1 resets contribution to 2 with the filter3 arrow. Any mode
            // outside 0 to 6 lands here.
            default:
                anchorDataActivity = this.activity;
                i = 0;
                if (anchorDataActivity.incomeSortOrder == 0) {
                    i = 1;
                } else if (anchorDataActivity.incomeSortOrder == 1) {
                    i = 2;
                }
                anchorDataActivity.incomeSortOrder = i;
                if (i != 2) {
                    anchorDataActivity.contributionSortOrder = 2;
                    ((ImageView) anchorDataActivity.binding.contributionArrow).setImageResource(R$mipmap.ic_triangle_filter3);
                }
                ((ImageView) anchorDataActivity.binding.incomeArrow).setImageResource(anchorDataActivity.incomeSortOrder == 0 ? R$mipmap.ic_triangle_filter1 : anchorDataActivity.incomeSortOrder == 1 ? R$mipmap.ic_triangle_filter2 : R$mipmap.ic_triangle_filter3);
                anchorDataActivity.refreshData();
                return;
        }
    }
}
