/*
 * A Runnable that reloads a FlowRecordFragment at its current page; kind 0 also stops the
 * pull-to-refresh spinner, and every other kind only reloads.
 */
package profile;

public final class EditFamilyClickListener implements Runnable {
    public final int kind;
    public final FlowRecordFragment target;

    public EditFamilyClickListener(FlowRecordFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    FlowRecordFragment fragment = this.target;
                    fragment.loadPage(fragment.currentPage);
                    // The spinner stops right after the request is enqueued, not when the request
                    // completes.
                    fragment.refreshLayout.setRefreshing(false);
                    return;
                }
            default:
                {
                    FlowRecordFragment fragment = this.target;
                    fragment.loadPage(fragment.currentPage);
                    return;
                }
        }
    }
}
