/*
 * Defers reporting a publish or chat room outcome until run, then calls the matching static invoke
 * method on its owner. Only the kind and owner are stored, so every callback it reaches takes the
 * owner as its sole argument.
 */
package com.cynoria.live.activity;

/**
 * Kinds 0 to 5 select a publish callback on LiveAnchorActivity.LiveAnchorTrtcListener. Any other kind casts owner to
 * LiveAnchorActivity.JoinChatRoomCallback instead, so the owner must match the kind or the cast throws.
 */
public final class OwnerDispatchTask implements Runnable {
    public final int kind;
    public final Object owner;

    public OwnerDispatchTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kinds pair up by operation: 0 and 1 are update-publish started and failed, 2 and 3
        // start-publish started and failed, 4 and 5 stop-publish ended and failed.
        switch (kind) {
            case 0:
                LiveAnchorActivity.LiveAnchorTrtcListener.invokeUpdatePublishStarted((LiveAnchorActivity.LiveAnchorTrtcListener) owner);
                break;
            case 1:
                LiveAnchorActivity.LiveAnchorTrtcListener.invokeUpdatePublishFailed((LiveAnchorActivity.LiveAnchorTrtcListener) owner);
                break;
            case 2:
                LiveAnchorActivity.LiveAnchorTrtcListener.invokeStartPublishStarted((LiveAnchorActivity.LiveAnchorTrtcListener) owner);
                break;
            case 3:
                LiveAnchorActivity.LiveAnchorTrtcListener.invokeStartPublishFailed((LiveAnchorActivity.LiveAnchorTrtcListener) owner);
                break;
            case 4:
                LiveAnchorActivity.LiveAnchorTrtcListener.invokeStopPublishEnded((LiveAnchorActivity.LiveAnchorTrtcListener) owner);
                break;
            case 5:
                LiveAnchorActivity.LiveAnchorTrtcListener.invokeStopPublishFailed((LiveAnchorActivity.LiveAnchorTrtcListener) owner);
                break;
            // Kind 6, any larger kind and any negative kind arrive here.
            default:
                LiveAnchorActivity.JoinChatRoomCallback.invokeJoinChatRoomFailed((LiveAnchorActivity.JoinChatRoomCallback) owner);
                break;
        }
    }
}
