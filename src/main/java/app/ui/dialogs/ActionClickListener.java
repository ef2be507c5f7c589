/*
 * Click handler for a family member management dialog that sends one of two requests with the
 * stored parameters. Mode 0 removes the anchor through setKickingAnchor; any other mode sets or
 * cancels the anchor role. Each response goes to a LiveClickListener bound to the same dialog,
 * whose own mode matches the branch taken.
 */
package app.ui.dialogs;

import android.view.View;

import api.FamilyApi;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final FamilyMemberManageDialog dialog;
    public final ParamsMap params;

    public ActionClickListener(FamilyMemberManageDialog familyMemberManageDialog, ParamsMap paramsMap, int mode) {
        this.mode = mode;
        this.dialog = familyMemberManageDialog;
        this.params = paramsMap;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FamilyMemberManageDialog familyMemberManageDialog = this.dialog;
        switch (this.mode) {
            case 0:
                familyMemberManageDialog.familyApi.setKickingAnchor(this.params).enqueue(new LiveClickListener(familyMemberManageDialog, familyMemberManageDialog.context, 0));
                return;
            default:
                // roleStatus picks the direction: 0 calls setAnchorRole, and any other value, such
                // as 1, calls cancelAnchorRole.
                int i = familyMemberManageDialog.roleStatus;
                ParamsMap paramsMap = this.params;
                FamilyApi familyApi = familyMemberManageDialog.familyApi;
                (i == 0 ? familyApi.setAnchorRole(paramsMap) : familyApi.cancelAnchorRole(paramsMap)).enqueue(new LiveClickListener(familyMemberManageDialog, familyMemberManageDialog.context, 1));
                return;
        }
    }
}
