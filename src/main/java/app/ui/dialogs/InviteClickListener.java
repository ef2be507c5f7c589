/*
 * Handles the two buttons of a modal dialog. Type 0 dismisses it. Any other type sends the
 * dialog's data as the invite code through InviteApi.editInviter and leaves the dialog open.
 */
package app.ui.dialogs;

import android.view.View;

import com.cynoria.common.network.ApiManager;

import api.InviteApi;

import app.live.dialog.ModalDialogFragment;

import app.media.CardUseCallback;

import java.util.Map;

public final class InviteClickListener implements View.OnClickListener {
    public final int type;
    public final ModalDialogFragment dialog;

    public InviteClickListener(ModalDialogFragment dialog,
                               int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                // The call is queued asynchronously and its result goes to CardUseCallback;
                // Map.entry throws NullPointerException if data is null.
                ApiManager.getApiService(dialog.requireActivity(),
                                InviteApi.class).editInviter(Map.ofEntries(
                                Map.entry("inviteCode", (String) dialog.data)))
                        .enqueue(new CardUseCallback(dialog, dialog.requireActivity(), 26));
        }
    }
}
