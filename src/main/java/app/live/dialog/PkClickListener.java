/*
 * Debounced click handler for PkOptionsDialog controls that reads the dialog's roomId, teamId and
 * pkStatus at click time rather than copying them. The stop branch sends a request whose reply
 * goes to a CardUseCallback bound to this listener. Team formation reuses one TeamFormationDialog
 * cached on the owning dialog, and the remaining mode delegates to
 * PkOptionsDialog.fetchInviteByType.
 */
package app.live.dialog;

import android.text.TextUtils;
import android.view.View;

import com.cynoria.common.network.ApiManager;

import java.util.HashMap;

import retrofit2.Call;

import app.map.TaggedWrapper;
import app.live.api.LiveApi;
import app.common2.AppHelper;
import app.media.CardUseCallback;
import app.media.DebouncedClickListener;

/**
 * 0: stop the current PK or link, 1: open the team formation dialog,
 * otherwise fetch invites by the current PK status.
 */
public final class PkClickListener extends DebouncedClickListener {
    public final PkOptionsDialog thisDialog;
    public final int actionType;

    public PkClickListener(PkOptionsDialog dialog, int type) {
        this.actionType = type;
        this.thisDialog = dialog;
    }

    @Override
    public final void onMultiClick(View view) {
        switch (actionType) {
            case 0:
                AppHelper.logError("stopPk");
                // A null or empty roomId ends the click without sending a request; the reason is
                // logged only when debug logging is on.
                if (TextUtils.isEmpty(PkClickListener.this.thisDialog.roomId)) {
                    Object[] noArgs = new Object[0];
                    if (AppHelper.debugEnabled) {
                        AppHelper.logCaller();
                        AppHelper.formatLog("mPkRecordId is empty, cannot proceed.", noArgs);
                        return;
                    } else {
                        return;
                    }
                }
                LiveApi apiService = ApiManager.getApiService(PkClickListener.this.thisDialog.requireContext(), LiveApi.class);
                HashMap<String, String> params = new HashMap<>();
                Call call;
                // pkStatus 2 ends a PK by sending the room id as pkRoomId; any other status ends a
                // link by sending the same id as linkRoomId.
                if (PkClickListener.this.thisDialog.pkStatus == 2) {
                    params.put("pkRoomId", PkClickListener.this.thisDialog.roomId);
                    call = apiService.endPk(params);
                } else {
                    params.put("linkRoomId", PkClickListener.this.thisDialog.roomId);
                    call = apiService.endLink(params);
                }
                call.enqueue(new CardUseCallback(PkClickListener.this, PkClickListener.this.thisDialog.requireContext(), 13));
                break;
            case 1:
                // The team formation dialog is built on first use from the current roomId and
                // teamId and then kept on the owner, so later clicks reuse it even if those ids
                // have changed.
                if (PkClickListener.this.thisDialog.linkDialog == null) {
                    PkClickListener.this.thisDialog.linkDialog = new TeamFormationDialog(PkClickListener.this.thisDialog.roomId, PkClickListener.this.thisDialog.teamId);
                }
                // isAdded keeps an already added fragment from being shown again, which the
                // fragment manager would reject with an exception.
                if (!PkClickListener.this.thisDialog.linkDialog.isAdded()) {
                    PkClickListener.this.thisDialog.linkDialog.show(PkClickListener.this.thisDialog.getChildFragmentManager(), "teamFormationModeDialogFragment");
                }
                // The invite callback is replaced on every click, after the show call, with a new
                // wrapper around this listener.
                PkClickListener.this.thisDialog.linkDialog.inviteCallback = new TaggedWrapper(9, PkClickListener.this);
                break;
            default:
                // Uses the same pkStatus test as the stop branch: status 2 fetches type 3, and
                // anything else fetches type 4.
                if (PkClickListener.this.thisDialog.pkStatus == 2) {
                    PkOptionsDialog.fetchInviteByType(PkClickListener.this.thisDialog, 3);
                } else {
                    PkOptionsDialog.fetchInviteByType(PkClickListener.this.thisDialog, 4);
                }
                break;
        }
    }
}
