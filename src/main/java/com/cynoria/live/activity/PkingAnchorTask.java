/*
 * Hands PK anchor info to LiveAnchorActivity: kind 0 calls notifyPkingAnchorInfo and any other
 * kind calls onChatGroupPkAnchorUpdate, both taking the activity and info captured at
 * construction.
 */
package com.cynoria.live.activity;

import com.cynoria.live.entity.PkingAnchorInfo;

public final class PkingAnchorTask implements Runnable {
    public final int kind;
    public final LiveAnchorActivity activity;
    public final PkingAnchorInfo info;

    public PkingAnchorTask(LiveAnchorActivity activity, PkingAnchorInfo info, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveAnchorActivity.notifyPkingAnchorInfo(activity, info);
                break;
            default:
                LiveAnchorActivity.onChatGroupPkAnchorUpdate(activity, info);
                break;
        }
    }
}
