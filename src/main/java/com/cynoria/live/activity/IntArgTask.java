/*
 * Forwards one int value to a static LiveAnchorActivity method chosen by kind. Kinds 0 to 3 each
 * have their own target, covering chat group count, chat group index and two chat group info
 * calls.
 */
package com.cynoria.live.activity;

public final class IntArgTask implements Runnable {
    public final int kind;
    public final LiveAnchorActivity activity;
    public final int value;

    public IntArgTask(LiveAnchorActivity activity, int value, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveAnchorActivity.onChatGroupCountChanged(activity, value);
                break;
            case 1:
                LiveAnchorActivity.onChatGroupIndexChanged(activity, value);
                break;
            case 2:
                LiveAnchorActivity.callChatGroupInfoLambda34(activity, value);
                break;
            case 3:
                LiveAnchorActivity.callChatGroupInfoLambda35(activity, value);
                break;
            // Kinds 4, 5 and any larger or negative kind all reach callUpdatePkGiftNumberUILambda
            // with the same arguments.
            case 4:
                LiveAnchorActivity.callUpdatePkGiftNumberUILambda(activity, value);
                break;
            case 5:
                LiveAnchorActivity.callUpdatePkGiftNumberUILambda(activity, value);
                break;
            default:
                LiveAnchorActivity.callUpdatePkGiftNumberUILambda(activity, value);
                break;
        }
    }
}
