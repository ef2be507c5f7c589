/*
 * Routes clicks to one of three static InvitePkAnchorListFragment handlers:
 * handleLivingFriendsTabClick for kind 0, handlePlatformTabClick for kind 1, and
 * handleRandomPkClick for any other kind.
 */
package com.cynoria.live.fragment;

import android.view.View;

public final class PkAnchorClickListener implements View.OnClickListener {
    public final int kind;
    public final InvitePkAnchorListFragment fragment;
    public PkAnchorClickListener(InvitePkAnchorListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InvitePkAnchorListFragment.handleLivingFriendsTabClick(fragment, view);
                // Returning here ends the switch as a break would; the last case needs neither.
                return;
            case 1:
                InvitePkAnchorListFragment.handlePlatformTabClick(fragment, view);
                return;
            default:
                InvitePkAnchorListFragment.handleRandomPkClick(fragment, view);
        }
    }
}
