package com.google.android.material.search;

import android.view.View;

/**
 * Click handler for SearchView. The value kind picks the action: 0 empties the text and runs
 * requestFocusAndShowKeyboardIfNeeded(), 1 runs show(), and any other value runs hide().
 */
public final class SearchViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchView target;

    public SearchViewClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        target = searchView;
    }

    @Override
    public final void onClick(View view) {
        SearchView searchView = this.target;
        switch (this.kind) {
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
