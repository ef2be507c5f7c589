/*
 * Runs either a refresh (kind 0) or a load-more task (any other kind) on an
 * InvitePkAnchorListFragment by calling its matching static runner.
 */
package com.cynoria.live.fragment;

public final class PkAnchorRunnable implements Runnable {

    public final int kind;
    public final InvitePkAnchorListFragment fragment;

    public PkAnchorRunnable(InvitePkAnchorListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        InvitePkAnchorListFragment f = fragment;
        switch (kind) {
            case 0:
                InvitePkAnchorListFragment.runRefreshTask(f);
                break;
            default:
                InvitePkAnchorListFragment.runLoadMoreTask(f);
                break;
        }
    }
}
