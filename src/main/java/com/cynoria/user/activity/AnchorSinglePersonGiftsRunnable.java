/*
 * A Runnable that reloads the gift list for activity.currPage through loadGifts. Action 0 also
 * ends the swipe-refresh spinner after the call. Any other action only calls loadGifts.
 */
package com.cynoria.user.activity;

public final class AnchorSinglePersonGiftsRunnable implements Runnable {

    public final int action;

    public final AnchorSinglePersonGiftsActivity activity;

    public AnchorSinglePersonGiftsRunnable(AnchorSinglePersonGiftsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                //刷新数据
                this.activity.loadGifts(this.activity.currPage);
                //结束刷新
                this.activity.refreshLayout.setRefreshing(false);
                break;
            default:
                this.activity.loadGifts(this.activity.currPage);
                break;
        }
    }
}
