/*
 * Handles clicks on PropCardActivity's sort controls, with type selecting the control. Case 0
 * toggles the sort popup under the clicked view and animates the arrow. The sort cases set
 * sortType, restyle the buttons, relabel titleView, close the popup and reload.
 */
package com.cynoria.user.activity;

import android.view.View;

public final class PropCardClickListener implements View.OnClickListener {

    public final PropCardActivity activity;

    // Selects which control this listener serves
    public final int type;

    public PropCardClickListener(PropCardActivity activity, int index) {
        this.activity = activity;
        type=index;
    }
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // loadingMore serves as the popup-open flag here; it is flipped first, so true
                // means the popup is being opened.
                activity.loadingMore = !activity.loadingMore;
                activity.binding.iconView.startAnimation(activity.loadingMore ? activity.arrowDownAnimation : activity.arrowUpAnimation);
                if (activity.loadingMore) {
                    activity.sortPopup.showAsDropDown(view, 0, 0);
                } else {
                    activity.sortPopup.dismiss();
                }
                break;
            case 1:
                // Case 1 only closes the popup and leaves sortType as it was.
                activity.sortPopup.dismiss();
                break;
            case 2:
                // sortType 2, 1 and 0 go with recommended, price ascending and the default
                // descending order.
                activity.sortType = 2;
                activity.updateSortButtons();
                activity.binding.titleView.setText(activity.getString(com.cynoria.user.R.string.recommended_sorting));
                activity.sortPopup.dismiss();
                activity.refreshData();
                break;
            case 3:
                activity.sortType = 1;
                activity.updateSortButtons();
                activity.binding.titleView.setText(activity.getString(com.cynoria.user.R.string.price_ascending_order));
                activity.sortPopup.dismiss();
                activity.refreshData();
                break;
            default:
                activity.sortType = 0;
                activity.updateSortButtons();
                activity.binding.titleView.setText(activity.getString(com.cynoria.user.R.string.price_descending_order));

                activity.sortPopup.dismiss();
                activity.refreshData();
        }
    }
}
