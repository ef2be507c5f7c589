/*
 * Serves every clickable control of FancyNumberActivity, one listener instance per control, with
 * type choosing the action. The sort popup's choices set isAsc, relabel sortLabel and reload at
 * once. The filter popup's options only change lengthFilter or buyStatus and restyle, and the
 * reload waits for case 4. The arrow controls flip isFlagI or isFlagJ, animate the arrow and show
 * or dismiss the matching popup.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.ImageView;

public final class FancyNumberClickListener implements View.OnClickListener {

    public final FancyNumberActivity host;
    // Selects which control this listener serves
    public final int type;

    public FancyNumberClickListener(FancyNumberActivity activity, int index) {
        type = index;
        host = activity;
    }
    @Override
    public final void onClick(View view) {
        // Cases are not in numeric order. Cases 0 to 3, 12, 13 and default are the filter options;
        // cases 4 to 11 cover the popups and sort choices.
        switch (type) {
            case 4:
                com.cynoria.user.activity.FancyNumberActivity activity = host;
                activity.filterPopup.dismiss();
                // Filters chosen by the option cases take effect only here, after the popup is
                // closed.
                activity.refreshData();
                break;
            case 5:
                host.sortPopup.dismiss();
                break;
            case 6:
                activity = host;
                // isAsc values 2, 1 and 0 stand for recommended, price ascending and price
                // descending, matching the labels set with them.
                activity.isAsc = 2;
                activity.updateSortStyles();
                ((android.widget.TextView) host.binding.sortLabel).setText(host.getString(com.cynoria.user.R.string.recommended_sorting));
                host.sortPopup.dismiss();
                activity.refreshData();
                break;
            case 7:
                activity = host;
                activity.isAsc = 1;
                activity.updateSortStyles();
                ((android.widget.TextView) host.binding.sortLabel).setText(host.getString(com.cynoria.user.R.string.price_ascending_order));
                host.sortPopup.dismiss();
                activity.refreshData();
                break;
            case 8:
                activity = host;
                // The flag is flipped first, so true after the flip means the popup is now opened
                // below the clicked view, with no offset.
                activity.isFlagI = !activity.isFlagI;
                ((ImageView) host.binding.sortArrow).startAnimation(activity.isFlagI ? host.collapseAnimation : host.expandAnimation);
                if (host.isFlagI) {
                    host.sortPopup.showAsDropDown(view, 0, 0);
                } else {
                    host.sortPopup.dismiss();
                }
                break;
            case 9:
                activity = host;
                activity.isAsc = 0;
                activity.updateSortStyles();
                ((android.widget.TextView) host.binding.sortLabel).setText(host.getString(com.cynoria.user.R.string.price_descending_order));
                host.sortPopup.dismiss();
                activity.refreshData();
                break;
            case 10:
                activity = host;
                activity.isFlagJ = !activity.isFlagJ;
                ((ImageView) host.binding.filterArrow).startAnimation(activity.isFlagJ ? host.collapseAnimation : host.expandAnimation);
                if (host.isFlagJ) {
                    host.filterPopup.showAsDropDown(view, 0, 0);
                } else {
                    host.filterPopup.dismiss();
                }
                break;
            case 11:
                host.filterPopup.dismiss();
                break;
            case 12:
                activity = host;
                // Tapping the chosen status clears it: buyStatus 2 becomes -1, and any other value
                // becomes 2. Case 13 and default do the same with 0 and 1.
                activity.buyStatus = (activity.buyStatus == 2 ? -1 : 2);
                activity.updateFilterStyles();
                break;
            case 13:
                activity = host;
                activity.buyStatus = (activity.buyStatus == 0 ? -1 : 0);
                activity.updateFilterStyles();
                break;
            case 3:
                activity = host;
                // Length options work the same way, with 0 as cleared: with lengthFilter 4, case 1
                // sets 0 and case 2 sets 5.
                activity.lengthFilter = (activity.lengthFilter == 6 ? 0 : 6);
                activity.updateFilterStyles();
                break;
            case 2:
                activity = host;
                activity.lengthFilter = (activity.lengthFilter == 5 ? 0 : 5);
                activity.updateFilterStyles();
                break;
            case 1:
                activity = host;
                activity.lengthFilter = (activity.lengthFilter == 4 ? 0 : 4);
                activity.updateFilterStyles();
                break;
            case 0:
                activity = host;
                activity.lengthFilter = (activity.lengthFilter == 3 ? 0 : 3);
                activity.updateFilterStyles();
                break;
            default:
                activity = host;
                activity.buyStatus = (activity.buyStatus == 1 ? -1 : 1);
                activity.updateFilterStyles();
                break;
        }
    }
}
