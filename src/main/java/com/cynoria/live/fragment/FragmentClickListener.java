/*
 * Routes a view click to a tab handler on InviteConnMicAnchorListFragment for kinds 0 and 1, or to
 * an avatar handler on LiveRoomAudienceFragment for any other kind.
 */
package com.cynoria.live.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is stored as a plain Fragment and cast per kind, so the wrong subclass for
        // a kind throws ClassCastException on click.
        switch (kind) {
            case 0:
                ((InviteConnMicAnchorListFragment) fragment).invokeLivingFriendsTabClick(view);
                break;
            case 1:
                ((InviteConnMicAnchorListFragment) fragment).invokePlatformAnchorTabClick(view);
                break;
            default:
                LiveRoomAudienceFragment.handleAudienceAvatarClick((LiveRoomAudienceFragment) fragment, view);
                break;
        }
    }
}
