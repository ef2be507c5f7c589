/*
 * Runnable that asks an InviteMoreUsersDialog to load platform anchor data for its current page.
 * Every action index, 0 or any other, makes the same call, and owner.page is read when the
 * runnable runs, not when it is built.
 */
package app.live.dialog;

public final class LivingAnchorRunnable implements Runnable {

    public final int action;
    public final InviteMoreUsersDialog owner;

    public LivingAnchorRunnable(InviteMoreUsersDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                InviteMoreUsersDialog owner = this.owner;
                owner.geLivingPlatformAnchorListData(owner.page);
                return;
            default:
                owner = this.owner;
                owner.geLivingPlatformAnchorListData(owner.page);
        }
    }

}
