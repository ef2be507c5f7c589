package profile;

// mode 0：加载当前页并结束下拉刷新；其他：仅加载当前页
public final class FlowRecordRefreshTask implements Runnable {
    public final int mode;
    public final FlowRecordFragment owner;

    public FlowRecordRefreshTask(FlowRecordFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        FlowRecordFragment fragment = this.owner;
        fragment.loadPage(fragment.currentPage);
        if (mode == 0) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
