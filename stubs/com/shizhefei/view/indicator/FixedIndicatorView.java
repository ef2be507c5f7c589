// Stand-in for shizhefei's FixedIndicatorView (com.shizhefei.view.indicator.FixedIndicatorView): a
// row of tabs sharing the width, one selected. Fields as the code spells them: `f` whether tab
// clicks select, `b` the listener told of a pick, `g` the tab selected before the current one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.indicator.OnTabSelectListener;

public class FixedIndicatorView extends LinearLayout {
    public boolean f = true;
    public OnTabSelectListener b;
    public int g = -1;
    private int currentItem = -1;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Selects tab `item`; the one selected until now becomes `g`. */
    public void setCurrentItem(int item) {
        if (item < 0 || item >= getChildCount()) {
            return;
        }
        g = currentItem;
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
    }
}
