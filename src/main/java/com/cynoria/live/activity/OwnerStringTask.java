/*
 * Stores the listener and a string at construction and forwards both when run, so the video
 * availability change is reported on whichever thread runs it.
 */
package com.cynoria.live.activity;

/**
 * Runnable forwarding a string to LiveAnchorActivity.LiveAnchorTrtcListener. Kind 0 reports video unavailable, and any
 * other kind reports it available.
 */
public final class OwnerStringTask implements Runnable {
    public final int kind;
    public final LiveAnchorActivity.LiveAnchorTrtcListener owner;
    public final String text;

    public OwnerStringTask(LiveAnchorActivity.LiveAnchorTrtcListener owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        // Only kind 0 reports unavailable; 1 and every other value take the available branch.
        switch (kind) {
            case 0:
                LiveAnchorActivity.LiveAnchorTrtcListener.invokeUserVideoAvailableFalse(owner, text);
                break;
            default:
                LiveAnchorActivity.LiveAnchorTrtcListener.invokeUserVideoAvailableTrue(owner, text);
                break;
        }
    }
}
