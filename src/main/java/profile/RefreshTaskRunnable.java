/*
 * Posted task that runs FancyNumberFragment.loadPage for the page held in currPage when run
 * executes, not when the task is created.
 */
package profile;

/**
 * 加载当前页数据，类型为 0 时同时停止下拉刷新动画
 */
public final class RefreshTaskRunnable implements Runnable {
    public final int type;
    public final FancyNumberFragment owner;
    public RefreshTaskRunnable(FancyNumberFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (type){
            case 0:
                owner.loadPage(owner.currPage);
                // The spinner is turned off only after loadPage has returned.
                owner.refreshLayout.setRefreshing(false);
                break;
            default:
                owner.loadPage(owner.currPage);
                break;
        }

    }
}
