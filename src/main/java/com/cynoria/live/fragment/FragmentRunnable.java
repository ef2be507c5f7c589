package com.cynoria.live.fragment;

/**
 * The cast of target depends on kind. Kinds 0 and 1 need an InviteConnMicAnchorListFragment and
 * any other kind a LiveRoomAudienceFragment.EnterLiveCallback.
 */
public final class FragmentRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public FragmentRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((InviteConnMicAnchorListFragment) target).loadCurrentTabData();
                break;
            case 1:
                ((InviteConnMicAnchorListFragment) target).refreshCurrentTabData();
                break;
            default:
                LiveRoomAudienceFragment.EnterLiveCallback.runOwnMicFound((LiveRoomAudienceFragment.EnterLiveCallback) target);
                break;
        }
    }
}
