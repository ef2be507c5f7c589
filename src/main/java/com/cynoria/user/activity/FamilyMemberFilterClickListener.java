/*
 * Handles clicks for FamilyMemberActivity: mode 0 advances the activity's sortOrder through a
 * three-step cycle, swaps the filter icon to match and reloads, while any other mode only calls
 * refreshData.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.ImageView;

import com.cynoria.user.R;

public final class FamilyMemberFilterClickListener implements View.OnClickListener {
    public final int mode;
    public final FamilyMemberActivity activity;

    public FamilyMemberFilterClickListener(FamilyMemberActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FamilyMemberActivity memberActivity = this.activity;
        switch (mode) {
            case 0:
                // Cycles the filter mode 0 -> 1 -> 2 -> 0
                int current = memberActivity.sortOrder;
                // Starting from 0 covers the wrap-around: a current value of 2, or any value
                // outside 0 to 2, yields 0.
                int next = 0;
                if (current == 0) {
                    next = 1;
                } else if (current == 1) {
                    next = 2;
                }
                memberActivity.sortOrder = next;
                ((ImageView) memberActivity.binding.videoItem).setImageResource(next == 0 ? R.mipmap.ic_triangle_filter1 : next == 1 ? R.mipmap.ic_triangle_filter2 : R.mipmap.ic_triangle_filter3);
                memberActivity.refreshData();
                return;
            default:
                int state = FamilyMemberActivity.DEFAULT_INT;
                memberActivity.refreshData();
                return;
        }
    }
}
