/*
 * Forwards an editor action, with the captured InputMethodManager, to the search handler of
 * InviteConnMicAnchorListFragment for kind 0 or InvitePkAnchorListFragment for any other kind,
 * returning that handler's result.
 */
package com.cynoria.live.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {

    public final int kind;
    public final InputMethodManager inputMethodManager;
    public final Fragment fragment;

    public FragmentEditorActionListener(Fragment fragment, InputMethodManager imm, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.inputMethodManager = imm;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The returned boolean tells TextView whether the action was consumed; the fragment cast
        // must match the kind or ClassCastException is thrown.
        switch (kind) {
            case 0:
                return InviteConnMicAnchorListFragment.invokeSearchEditorAction((InviteConnMicAnchorListFragment) fragment, inputMethodManager, view, actionId, event);
            default:
                return InvitePkAnchorListFragment.handleSearchEditorAction((InvitePkAnchorListFragment) fragment, inputMethodManager, view, actionId, event);
        }
    }
}
