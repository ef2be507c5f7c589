/*
 * Handles clicks on the tip dialog's three buttons, choosing its behaviour from the action code
 * given at construction, and dismisses the dialog in every branch.
 */
package app.ui.dialogs;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final CommonTipDialogFragment dialog;

    public DialogButtonListener(CommonTipDialogFragment commonTipDialogFragment, int action) {
        this.action = action;
        this.dialog = commonTipDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 closes silently, 1 calls onSure, and any other value (2 in the tip dialog) calls
        // onCancel. The callback runs before dismiss, and a null callback is skipped.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                CommonTipDialogFragment commonTipDialogFragment = this.dialog;
                DialogCallback dialogCallback = commonTipDialogFragment.callback;
                if (dialogCallback != null) {
                    dialogCallback.onSure();
                }
                commonTipDialogFragment.dismiss();
                return;
            default:
                CommonTipDialogFragment tipDialog = this.dialog;
                DialogCallback cancelCallback = tipDialog.callback;
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                tipDialog.dismiss();
                return;
        }
    }
}
