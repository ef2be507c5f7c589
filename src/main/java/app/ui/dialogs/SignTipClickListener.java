package app.ui.dialogs;

import android.view.View;

/**
 * Buttons of the switch-account tip (SignTipDialogFragment mode 1): kind 0 confirms, handing on
 * to the dialog's confirm callback (menuActions) and closing the tip; kind 1 only closes it.
 */
public final class SignTipClickListener implements View.OnClickListener {
    public final SignTipDialogFragment dialog;
    public final int kind;

    public SignTipClickListener(SignTipDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                if (dialog.menuActions != null) {
                    ((DialogCallback) dialog.menuActions).onSure();
                }
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
