// Stand-in for shizhefei's Indicator.OnItemSelectedListener as the app's code names it
// (indicator.OnItemSelectListener): told when the user picks a tab of a ScrollIndicatorView.
package indicator;

import android.view.View;

public interface OnItemSelectListener {
    void onItemSelected(int position, View view, int previousPosition);
}
