/*
 * Click handler for the mount screen's sort controls. Type 0 toggles the sort popup with an arrow
 * animation, and type 1 just closes it. The other types set a sort order, update the buttons and
 * the title, close the popup and reload the data.
 */
package com.cynoria.user.activity;

import android.view.View;

import com.cynoria.user.R$string;

public final class MountClickListener implements View.OnClickListener {
    public final int type;
    public final MountActivity activity;

    public MountClickListener(MountActivity mountActivity, int type) {
        this.type = type;
        this.activity = mountActivity;
    }

    @Override
    public final void onClick(View view) {
        MountActivity mountActivity = this.activity;
        switch (this.type) {
            case 0:
                // noMoreData acts as the popup-open flag here: after the toggle, true means expand
                // and show, and false means collapse and dismiss.
                mountActivity.noMoreData = !mountActivity.noMoreData;
                mountActivity.binding.iconView.startAnimation(mountActivity.noMoreData ? mountActivity.expandAnimation : mountActivity.collapseAnimation);
                if (mountActivity.noMoreData) {
                    // The popup drops down from the tapped view with no offset.
                    mountActivity.sortPopup.showAsDropDown(view, 0, 0);
                    return;
                } else {
                    mountActivity.sortPopup.dismiss();
                    return;
                }
            case 1:
                mountActivity.sortPopup.dismiss();
                return;
            case 2:
                // The sortType codes are 2 for recommended, 1 for ascending price, and 0 for
                // descending price, which covers type 4 and every other type. refreshData runs
                // last, after the new sortType is stored, so the reload can read it.
                mountActivity.sortType = 2;
                mountActivity.updateSortButtons();
                mountActivity.binding.titleView.setText(mountActivity.getString(R$string.recommended_sorting));
                mountActivity.sortPopup.dismiss();
                mountActivity.refreshData();
                return;
            case 3:
                mountActivity.sortType = 1;
                mountActivity.updateSortButtons();
                mountActivity.binding.titleView.setText(mountActivity.getString(R$string.price_ascending_order));
                mountActivity.sortPopup.dismiss();
                mountActivity.refreshData();
                return;
            default:
                mountActivity.sortType = 0;
                mountActivity.updateSortButtons();
                mountActivity.binding.titleView.setText(mountActivity.getString(R$string.price_descending_order));
                mountActivity.sortPopup.dismiss();
                mountActivity.refreshData();
                return;
        }
    }
}
