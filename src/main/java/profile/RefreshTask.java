/*
 * Runnable that makes a JoinFamilyFragment load its families through loadFamilies, for the page
 * held in currPage when run() executes, not when the task is built.
 */
package profile;

public final class RefreshTask implements Runnable {
    public final JoinFamilyFragment fragment;
    public final int kind;

    public RefreshTask(JoinFamilyFragment joinFamilyFragment, int kind) {
        this.kind = kind;
        this.fragment = joinFamilyFragment;
    }

    // kind 0 also stops the pull-to-refresh spinner after loading
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JoinFamilyFragment familyFragment = this.fragment;
                familyFragment.loadFamilies(familyFragment.currPage);
                familyFragment.refreshLayout.setRefreshing(false);
                return;
            // Every kind other than 0 ends here and leaves the refresh spinner untouched.
            default:
                JoinFamilyFragment fragment = this.fragment;
                fragment.loadFamilies(fragment.currPage);
                return;
        }
    }
}
