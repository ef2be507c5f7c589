/*
 * Runs deferred work for LiveAnchorActivity. Each instance holds the activity and an integer
 * action code. run() maps that code to one static helper on LiveAnchorActivity and passes the held
 * activity as its only argument. Codes 0 through 25 each select their own helper, and any other
 * value, negative ones included, falls through to onChatGroupInfoRefresh. The only state is these
 * two final fields, so each call to run() on the same instance reaches the same helper.
 */
package com.cynoria.live.activity;

public final class LiveAnchorActionRunnable implements Runnable {
    /**
     * Picks the branch in run(). It is fixed at construction, so one instance always targets the
     * same helper.
     */
    public final int action;
    public final LiveAnchorActivity activity;

    public LiveAnchorActionRunnable(LiveAnchorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Code 3 is the only branch that calls an instance method on the activity; every other
        // branch passes the activity to a static helper.
        switch (this.action) {
            case 0:
                LiveAnchorActivity.runRandomPkOptFragmentTask(this.activity);
                break;
            case 1:
                LiveAnchorActivity.onChatGroupInfoApplied(this.activity);
                break;
            case 2:
                LiveAnchorActivity.invokeChatGroupStep39(this.activity);
                break;
            case 3:
                this.activity.updatePkLeftTimeUI();
                break;
            case 4:
                LiveAnchorActivity.refreshAnchorAvatar(this.activity);
                break;
            case 5:
                LiveAnchorActivity.callGiftVideoPlayCompletedLambda(this.activity);
                break;
            case 6:
                LiveAnchorActivity.notifyPkGonerResult(this.activity);
                break;
            case 7:
                LiveAnchorActivity.runNextVideoInQueue(this.activity);
                break;
            case 8:
                LiveAnchorActivity.runGroupInfoAction(this.activity);
                break;
            case 9:
                LiveAnchorActivity.onChatGroupInfoReady(this.activity);
                break;
            case 10:
                LiveAnchorActivity.invokeChatGroupStep25(this.activity);
                break;
            case 11:
                LiveAnchorActivity.invokeChatGroupStep27(this.activity);
                break;
            case 12:
                LiveAnchorActivity.callChatGroupInfoLambda43(this.activity);
                break;
            case 13:
                LiveAnchorActivity.callRestoreLocalSingleAnchorView(this.activity);
                break;
            case 14:
                LiveAnchorActivity.resetInitPkData(this.activity);
                break;
            case 15:
                LiveAnchorActivity.callSetPKGonerResultUI(this.activity);
                break;
            case 16:
                LiveAnchorActivity.resetThreeAnchorPkView(this.activity);
                break;
            case 17:
                LiveAnchorActivity.loadAudienceList2(this.activity);
                break;
            case 18:
                LiveAnchorActivity.runGroupInfoTask(this.activity);
                break;
            case 19:
                LiveAnchorActivity.onChatGroupInfoUpdate(this.activity);
                break;
            case 20:
                LiveAnchorActivity.clearPkDataIfProgressHidden(this.activity);
                break;
            case 21:
                LiveAnchorActivity.onChatGroupInfoSynced(this.activity);
                break;
            case 22:
                LiveAnchorActivity.refreshBoardScore(this.activity);
                break;
            case 23:
                LiveAnchorActivity.callChatGroupInfoLambda29(this.activity);
                break;
            case 24:
                LiveAnchorActivity.invokeChatGroupStep38(this.activity);
                break;
            case 25:
                LiveAnchorActivity.advanceAnnouncementQueue(this.activity);
                break;
            // Reached by 26, by any larger code and by any negative code, so action 26 and action
            // -1 both end in onChatGroupInfoRefresh.
            default:
                LiveAnchorActivity.onChatGroupInfoRefresh(this.activity);
                break;
        }
    }
}
