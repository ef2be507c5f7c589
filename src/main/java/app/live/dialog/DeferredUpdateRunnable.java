/*
 * Runnable that reloads the invite list of a TeamFormationDialog for whatever page is current when
 * it runs.
 */
package app.live.dialog;

/**
 * Reloads the invite users of the current page.
 */
public final class DeferredUpdateRunnable implements Runnable {
    public final TeamFormationDialog teamFormationDialog;
    public final int mode;

    public DeferredUpdateRunnable(TeamFormationDialog teamFormationDialog, int mode) {
        this.mode = mode;
        this.teamFormationDialog = teamFormationDialog;
    }

    /**
     * Both modes make the same call, and currentPage is read at run time, so a page change made
     * after posting is the page that gets reloaded.
     */
    public final void run() {
        switch (mode) {
            case 0:
                teamFormationDialog.loadInviteUsers(teamFormationDialog.currentPage);
                break;
            default:
                teamFormationDialog.loadInviteUsers(teamFormationDialog.currentPage);
        }
    }
}
