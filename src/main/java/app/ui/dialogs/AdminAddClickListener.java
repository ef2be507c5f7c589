/*
 * Click handler for the add-administrator dialog. Mode 0 closes it; any other mode asks the live
 * API to add the dialog's chosen user as manager and reports to a CardUseCallback in mode 29.
 */
package app.ui.dialogs;

import android.view.View;

import com.cynoria.common.network.ApiManager;

import app.live.api.LiveApi;
import app.media.CardUseCallback;

import java.util.HashMap;

public final class AdminAddClickListener implements View.OnClickListener {
    public final int mode;
    public final AddAdminDialog dialog;

    public AdminAddClickListener(AddAdminDialog addAdminDialog, int mode) {
        this.mode = mode;
        this.dialog = addAdminDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddAdminDialog addAdminDialog = this.dialog;
        switch (this.mode) {
            case 0:
                addAdminDialog.dismiss();
                return;
            default:
                LiveApi liveApi = ApiManager.getApiService(addAdminDialog.requireActivity(), LiveApi.class);
                // operateSource is sent as 2 together with the user id. user must be non-null
                // here, or getId throws.
                HashMap map = new HashMap();
                map.put("operateSource", 2);
                map.put("userId", addAdminDialog.user.getId());
                liveApi.addManager(map).enqueue(new CardUseCallback(addAdminDialog, addAdminDialog.requireActivity(), 29));
                return;
        }
    }
}
