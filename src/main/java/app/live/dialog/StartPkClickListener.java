/*
 * Click handler tied to a TeamFormationDialog, where the start branch sends the dialog's teamId as
 * linkRoomId to startLinkPk. The reply goes to a LinkMemberCallback in mode 0, bound to the same
 * dialog.
 */
package app.live.dialog;

import android.view.View;

import com.cynoria.common.network.ApiManager;

import java.util.HashMap;

import app.live.api.LiveApi;
import app.mapengine.MapEngineUtils;

/**
 * 0: dismiss the dialog, otherwise start the link PK.
 */
public final class StartPkClickListener implements View.OnClickListener {

    public final TeamFormationDialog dialog;
    public final int mode;

    public StartPkClickListener(TeamFormationDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Start is refused with a toast only when the dialog is in the invited state and
                // holds exactly two members; with three members, or when not invited, the request
                // is sent.
                if (this.dialog.isInvited && this.dialog.teamInviteAdapter.getItems().size() == 2) {
                    MapEngineUtils.showToast(this.dialog.requireContext(), "多人PK需要>2人方可开始");
                } else {
                    LiveApi apiService = ApiManager.getApiService(this.dialog.requireContext(), LiveApi.class);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("linkRoomId", dialog.teamId);
                    apiService.startLinkPk(params).enqueue(new LinkMemberCallback(dialog, dialog.requireContext(), 0));
                }
                break;
        }
    }
}
