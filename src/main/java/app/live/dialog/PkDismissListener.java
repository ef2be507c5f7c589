package app.live.dialog;

import android.content.DialogInterface;

/**
 * Notifies the owner to refresh its members when the dialog is dismissed.
 */
public final class PkDismissListener implements DialogInterface.OnDismissListener {
    public final LiveMemberManageDialog dialog;

    public PkDismissListener(LiveMemberManageDialog dialog) {
        this.dialog = dialog;
    }

    public final void onDismiss(DialogInterface dialogInterface) {

        this.dialog.memberCallback.fragment.loadAudienceState();
    }
}
