/*
 * Closes the given NicknameDialogFragment on click. Both mode branches call dismiss(), so any mode
 * value gives the same result.
 */
package app.ui.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final NicknameDialogFragment dialog;
    public DismissClickListener(NicknameDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
