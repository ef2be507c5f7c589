/*
 * Lets one Runnable class stand for twelve different tasks on a LiveRoomAudienceFragment. The
 * constructor fixes a kind, and run dispatches on it to the matching static method or, for kind 4,
 * to the instance method updatePkLeftTimeUI. Nothing ties a kind to a task except this switch, so
 * callers must pass the number of the task they want.
 */
package com.cynoria.live.fragment;

public final class AudienceRunnable implements Runnable {

    public final int kind;
    public final LiveRoomAudienceFragment fragment;

    public AudienceRunnable(LiveRoomAudienceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The field is read into a local once so every branch uses the same reference.
        LiveRoomAudienceFragment f = fragment;
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.runGiftVideoPlayCompleted(f);
                break;
            case 1:
                LiveRoomAudienceFragment.onChatGroupInfoReady(f);
                break;
            case 2:
                LiveRoomAudienceFragment.restoreSingleAnchorView(f);
                break;
            case 3:
                LiveRoomAudienceFragment.onChatGroupInfoRefresh(f);
                break;
            case 4:
                f.updatePkLeftTimeUI();
                break;
            case 5:
                LiveRoomAudienceFragment.processNextAnnouncementFor(f);
                break;
            case 6:
                LiveRoomAudienceFragment.runProcessNextVideoInQueue(f);
                break;
            case 7:
                LiveRoomAudienceFragment.applyPkGonerResultUiFor(f);
                break;
            case 8:
                LiveRoomAudienceFragment.onChatGroupInfoFinished(f);
                break;
            case 9:
                LiveRoomAudienceFragment.refreshChatGroupInfo(f);
                break;
            case 10:
                LiveRoomAudienceFragment.onChatGroupInfoDone(f);
                break;
            // Any kind outside 0 to 10, such as 11 or -1, loads the audience list instead of
            // failing.
            default:
                LiveRoomAudienceFragment.loadAudienceList(f);
                break;
        }
    }
}
