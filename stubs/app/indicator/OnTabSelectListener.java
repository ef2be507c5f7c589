// Stand-in for shizhefei's tab-selection listener as the app's code names it
// (app.indicator.OnTabSelectListener): what FixedIndicatorView tells when one of its tabs is picked.
package app.indicator;

import android.view.View;

public interface OnTabSelectListener {
    void onTabSelect(int position, View view, int previousPosition);
}
