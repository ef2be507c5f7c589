/*
 * Passes a list plus start and end indices to a chat group range handler. Kind 0 casts target to
 * LiveAnchorActivity and calls onChatGroupRangeLoaded. Any other kind casts it to
 * LiveRoomAudienceFragment and calls handleChatGroupList34.
 */
package com.cynoria.live.activity;

import com.cynoria.live.fragment.LiveRoomAudienceFragment;

import java.util.List;

public final class ListRangeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final List list;
    public final int start;
    public final int end;

    public ListRangeTask(Object target, List list, int start, int end, int kind) {
        this.kind = kind;
        this.target = target;
        this.list = list;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveAnchorActivity.onChatGroupRangeLoaded((LiveAnchorActivity) target, list, start, end);
                break;
            default:
                LiveRoomAudienceFragment.handleChatGroupList34((LiveRoomAudienceFragment) target, list, start, end);
                break;
        }
    }
}
