package com.cynoria.live.activity;

/**
 * Kinds 0 to 5 select a publish callback on LiveAnchorActivity$13. Any other kind casts owner to
 * LiveAnchorActivity$15 instead, so the owner must match the kind or the cast throws.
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
        switch (kind) {
            case 0:
                LiveAnchorActivity$13.invokeUpdatePublishStarted((LiveAnchorActivity$13) owner);
                break;
            case 1:
                LiveAnchorActivity$13.invokeUpdatePublishFailed((LiveAnchorActivity$13) owner);
                break;
            case 2:
                LiveAnchorActivity$13.invokeStartPublishStarted((LiveAnchorActivity$13) owner);
                break;
            case 3:
                LiveAnchorActivity$13.invokeStartPublishFailed((LiveAnchorActivity$13) owner);
                break;
            case 4:
                LiveAnchorActivity$13.invokeStopPublishEnded((LiveAnchorActivity$13) owner);
                break;
            case 5:
                LiveAnchorActivity$13.invokeStopPublishFailed((LiveAnchorActivity$13) owner);
                break;
            default:
                LiveAnchorActivity$15.invokeJoinChatRoomFailed((LiveAnchorActivity$15) owner);
                break;
        }
    }
}
