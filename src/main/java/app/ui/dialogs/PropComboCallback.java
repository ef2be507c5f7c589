/*
 * Network callback for the purchase requests sent by PropOrderClickListener: mode 0 serves fancy
 * numbers, 1 mounts and 2 prop cards. Errors surface the server message as a toast. Success toasts
 * a purchase confirmation and closes both the purchase dialog and its parent dialog.
 */
package app.ui.dialogs;

import android.content.Context;

import app.mapengine.MapEngineUtils;

import com.cynoria.common.network.RetrofitCallback;

public final class PropComboCallback extends RetrofitCallback {
    public final int mode;
    public final TypeClickListener dialog;

    public PropComboCallback(TypeClickListener typeClickListener, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.dialog = typeClickListener;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int code, Object result, String message) {
        switch (this.mode) {
            case 0:
                MapEngineUtils.showToast(this.dialog.requireContext(), message);
                return;
            case 1:
                TypeClickListener typeClickListener = this.dialog;
                if (typeClickListener.isAdded()) {
                    MapEngineUtils.showToast(typeClickListener.requireContext(), message);
                    return;
                }
                return;
            default:
                TypeClickListener buyDialog = this.dialog;
                if (buyDialog.isAdded()) {
                    MapEngineUtils.showToast(buyDialog.requireContext(), message);
                    return;
                }
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object result) {
        String str = (String) result;
        switch (this.mode) {
            case 0:
                TypeClickListener typeClickListener = this.dialog;
                MapEngineUtils.showToast(typeClickListener.requireContext(), "购买成功");
                // The purchase dialog is dismissed before its parent, so both layers close after
                // one successful purchase.
                typeClickListener.dismiss();
                typeClickListener.parentDialog.dismiss();
                return;
            default:
                // Modes 1 and 2 do the same as mode 0, but only while the fragment is added.
                TypeClickListener buyDialog = this.dialog;
                if (buyDialog.isAdded()) {
                    MapEngineUtils.showToast(buyDialog.requireContext(), "购买成功");
                    buyDialog.dismiss();
                    buyDialog.parentDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
