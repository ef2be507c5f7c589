/*
 * Popup dismissal handler that resets a screen's open flag and plays its arrow animation. The type
 * chooses the screen: 0 for mounts, 1 for prop cards, and any other type for the nearby live
 * fragment reached through a PopupLayoutListener.
 */
package com.cynoria.user.activity;

import android.widget.PopupWindow;

import app.home.NearbyLiveFragment;
import app.home.PopupLayoutListener;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    /**
     * Each branch casts target, so it must be the class its type expects; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public PopupDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                MountActivity mountActivity = (MountActivity) this.target;
                // Clearing noMoreData keeps MountClickListener's toggle in step when the popup
                // closes without a tap on the arrow, such as after an outside touch.
                mountActivity.noMoreData = false;
                mountActivity.binding.iconView.startAnimation(mountActivity.collapseAnimation);
                return;
            case 1:
                PropCardActivity propCardActivity = (PropCardActivity) this.target;
                propCardActivity.loadingMore = false;
                propCardActivity.binding.iconView.startAnimation(propCardActivity.arrowUpAnimation);
                return;
            default:
                PopupLayoutListener popupLayoutListener = (PopupLayoutListener) this.target;
                NearbyLiveFragment nearbyLiveFragment = popupLayoutListener.fragment;
                nearbyLiveFragment.cityLoaded = false;
                nearbyLiveFragment.chooseArrow.startAnimation(nearbyLiveFragment.expandAnimation);
                return;
        }
    }
}
