package com.cynoria.live.activity;

/**
 * Runnable forwarding a string to LiveAnchorActivity$13. Kind 0 reports video unavailable, and any
 * other kind reports it available.
 */
public final class OwnerStringTask implements Runnable {
    public final int kind;
    public final LiveAnchorActivity$13 owner;
    public final String text;

    public OwnerStringTask(LiveAnchorActivity$13 owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveAnchorActivity$13.invokeUserVideoAvailableFalse(owner, text);
                break;
            default:
                LiveAnchorActivity$13.invokeUserVideoAvailableTrue(owner, text);
                break;
        }
    }
}
