/*
 * Passes a stored int to one of two static LiveRoomAudienceFragment C2C info handlers, chosen by
 * kind, when run.
 */
package com.cynoria.live.fragment;

public final class IntRunnable implements Runnable {

    public final int kind;
    public final LiveRoomAudienceFragment fragment;
    public final int value;

    public IntRunnable(LiveRoomAudienceFragment fragment, int value, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        LiveRoomAudienceFragment f = fragment;
        int v = value;
        // Kind 0 calls onCharC2CInfo; every other value calls handleC2CInfoCode with the same
        // value.
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.onCharC2CInfo(f, v);
                break;
            default:
                LiveRoomAudienceFragment.handleC2CInfoCode(f, v);
                break;
        }
    }
}
