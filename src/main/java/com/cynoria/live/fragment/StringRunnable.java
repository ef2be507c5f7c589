/*
 * Runs one of seven String-taking static handlers on LiveRoomAudienceFragment, picked by the kind
 * given at construction and called with the stored fragment and text.
 */
package com.cynoria.live.fragment;

public final class StringRunnable implements Runnable {

    public final int kind;
    public final LiveRoomAudienceFragment fragment;
    public final String text;

    public StringRunnable(LiveRoomAudienceFragment fragment, String text, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // The fields are copied into locals so each branch passes the same pair.
        LiveRoomAudienceFragment f = fragment;
        String t = text;
        // Kinds 0 to 5 map to their own handlers in order; every other value, not only 6, falls
        // through to showSafeToastFor.
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.addContributionScoreFor(f, t);
                break;
            case 1:
                LiveRoomAudienceFragment.handleChatGroupName29(f, t);
                break;
            case 2:
                LiveRoomAudienceFragment.closeConnAudienceMicFor(f, t);
                break;
            case 3:
                LiveRoomAudienceFragment.handleEnableLocalAudienceMicView(f, t);
                break;
            case 4:
                LiveRoomAudienceFragment.handleC2CInfo21(f, t);
                break;
            case 5:
                LiveRoomAudienceFragment.handleCharC2CInfo(f, t);
                break;
            default:
                LiveRoomAudienceFragment.showSafeToastFor(f, t);
                break;
        }
    }
}
