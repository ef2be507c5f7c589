/*
 * Handles the two buttons of the labor contract sign tip dialog. Type 0 finishes the withdraw
 * screen reached through the dialog's menuActions, then dismisses the dialog. Any other type opens
 * CertificationAgreementActivity from that screen and leaves the dialog open.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.view.View;

import app.download.ActionDispatcher;

import com.cynoria.user.activity.WithdrawActivity;
import com.cynoria.user.activity.sign.CertificationAgreementActivity;

public final class ContractClickListener implements View.OnClickListener {
    public final int type;
    public final SignTipDialogFragment dialog;

    public ContractClickListener(
            SignTipDialogFragment signTipDialogFragment,int type) {
        this.type = type;
        this.dialog = signTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // menuActions must be null or an ActionDispatcher whose target is a
                // WithdrawActivity; when it is null only the dismiss happens.
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.dialog.menuActions;
                if (actionDispatcher != null) {
                    WithdrawActivity withdrawActivity =
                            (WithdrawActivity) actionDispatcher.target;
                    withdrawActivity.finish();
                }
                this.dialog.dismiss();
                return;
            default:
                ActionDispatcher menuActions = (ActionDispatcher) this.dialog.menuActions;
                // When menuActions is null this button does nothing at all.
                if (menuActions != null) {
                    int i = CertificationAgreementActivity.DEFAULT_INDEX;
                    WithdrawActivity withdrawActivity =
                            (WithdrawActivity) menuActions.target;
                    // The dialog is not dismissed here, so it is still showing when the user comes
                    // back from the agreement screen.
                    withdrawActivity.startActivity(
                            new Intent(withdrawActivity, CertificationAgreementActivity.class));
                    return;
                }
                return;
        }
    }
}
