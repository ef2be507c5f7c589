package com.google.android.material.search;

import android.view.View;

/**
 * Click handler for SearchView. The value a picks the action: 0 empties the text and runs i(), 1
 * runs k(), and any other value runs o.j().
 */
public final class d implements View.OnClickListener {
    public final int a;
    public final SearchView b;

    public d(SearchView searchView, int i) {
        this.a = i;
        b = searchView;
    }

    @Override
    public final void onClick(View view) {
        SearchView searchView = this.b;
        switch (this.a) {
            case 0:
                searchView.editText.setText("");
                searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
            case 1: {
                searchView.show();
                return;
            }
            default: {
                // Acts only while the view is neither HIDDEN nor HIDING.
                if (!searchView.getCurrentTransitionState().equals(SearchView.TransitionState.HIDDEN)
                        && !searchView.getCurrentTransitionState().equals(SearchView.TransitionState.HIDING)) {
                    // SearchView.hide() runs its private searchViewAnimationHelper's hide().
                    searchView.hide();
                }
                return;
            }
        }
    }
}
