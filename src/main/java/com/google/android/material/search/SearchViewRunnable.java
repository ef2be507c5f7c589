package com.google.android.material.search;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Runnable for SearchView whose action is picked by kind. 0 focuses the text field and shows the
 * keyboard, 1 clears its focus and hides the keyboard, 2 runs show(), and any other value runs
 * requestFocusAndShowKeyboardIfNeeded().
 */
public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView target;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        target = searchView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SearchView searchView = this.target;
                View editText = searchView.editText;
                // The accessibility event is sent only when the field actually took focus.
                if (editText.requestFocus()) {
                    editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                // When useWindowInsetsController is set and an insets controller exists, the IME is shown through it and
                // the InputMethodManager path is skipped.
                if (searchView.isUseWindowInsetsController()) {
                    WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(editText);
                    if (windowInsetsControllerCompat != null) {
                        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(editText.getContext(), InputMethodManager.class);
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 1: {
                SearchView searchView = this.target;
                View editText = searchView.editText;
                editText.clearFocus();
                // Focus moves to the search bar, when it exists, after the field has given it up.
                // searchBar is SearchView's private field (Material).
                View view;
                try {
                    java.lang.reflect.Field searchBar = SearchView.class.getDeclaredField("searchBar");
                    searchBar.setAccessible(true);
                    view = (View) searchBar.get(searchView);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (view != null) {
                    view.requestFocus();
                }

                if (searchView.isUseWindowInsetsController()) {
                    WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(editText);
                    if (windowInsetsControllerCompat != null) {
                        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(editText.getContext(), InputMethodManager.class);
                // getSystemService may return null, and hiding is then skipped.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return;
            }
            case 2:
                this.target.show();
                return;
            default:
                this.target.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
