/*
 * Runs one of two click actions on a MysteryManDialog, chosen by type. Type 0 flips the dialog's
 * mode flag and reports the new value to its listener. Any other value opens AgreementActivity
 * with a fixed url key and title.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.view.View;

import com.cynoria.common.AgreementActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final MysteryManDialog dialog;

    public DialogClickListener(MysteryManDialog mysteryManDialog, int type) {
        this.type = type;
        this.dialog = mysteryManDialog;
    }

    @Override
    public final void onClick(View view) {
        MysteryManDialog dialog = this.dialog;
        switch (this.type) {
            case 0:
                // Toggles the state only when a listener is set, then closes the dialog.
                ResultCallback listener = dialog.listener;
                if (listener != null) {
                    // ^= true flips mysteryMode in place, and onResult gets the new value: a false
                    // flag becomes true, and true is passed.
                    listener.onResult(dialog.mysteryMode ^= true);
                }
                dialog.dismiss();
                break;
            default:
                // Every type other than 0 lands here, and this branch does not call dismiss.
                Intent intent = new Intent(dialog.requireActivity(), AgreementActivity.class);
                intent.putExtra("url", "MYSTERY_PERSON_EXPLAIN_SETTING");
                intent.putExtra("title", "神秘人说明");
                dialog.requireActivity().startActivity(intent);
                break;
        }
    }
}
