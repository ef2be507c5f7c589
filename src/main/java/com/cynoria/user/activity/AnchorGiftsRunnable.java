/*
 * Deferred task that reloads the anchor gifts page the activity is currently on; type 0 also stops
 * the pull-to-refresh spinner afterwards, while every other type only reloads.
 */
package com.cynoria.user.activity;

public final class AnchorGiftsRunnable implements Runnable {
    public final int type;
    public final AnchorGiftsActivity activity;

    public AnchorGiftsRunnable(AnchorGiftsActivity anchorGiftsActivity, int type) {
        this.type = type;
        this.activity = anchorGiftsActivity;
    }

    @Override
    public final void run() {
        AnchorGiftsActivity anchorGiftsActivity = this.activity;
        // Any type other than 0 takes the default branch.
        switch (this.type) {
            case 0:
                anchorGiftsActivity.loadData(anchorGiftsActivity.currPage);
                anchorGiftsActivity.refreshLayout.setRefreshing(false);
                return;
            default:
                anchorGiftsActivity.loadData(anchorGiftsActivity.currPage);
                return;
        }
    }
}
