package app.ui.dialogs;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;

import app.mapengine.MapEngineUtils;

/**
 * Answer of a member-management request of FamilyMemberManageDialog: kind 0 kicking an anchor,
 * kind 1 granting or cancelling the role. On success the member list reloads and the dialog
 * closes; an error only shows the server's message.
 */
public final class LiveClickListener extends RetrofitCallback {
    public final FamilyMemberManageDialog dialog;
    public final int kind;

    public LiveClickListener(FamilyMemberManageDialog dialog, Context context, int kind) {
        super(context);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        MapEngineUtils.showToast(dialog.context, kind == 0 ? "踢出成功" : "设置成功");
        dialog.callback.onRefresh();
        dialog.dismiss();
    }

    @Override
    public void onError(int code, Object result, String message) {
        MapEngineUtils.showToast(dialog.context, message);
    }
}
