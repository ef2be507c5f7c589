package app.ui.dialogs;

import android.content.Context;

import app.mapengine.MapEngineUtils;

import com.cynoria.common.network.RetrofitCallback;

/**
 * The modes follow the purchase type: 0 for a fancy number, 1 for a mount and 2 for a prop card.
 */
public final class PropComboCallback extends RetrofitCallback {
    public final int mode;
    public final TypeClickListener dialog;

    public PropComboCallback(TypeClickListener typeClickListener, Context context, int i) {
        super(context);
        this.mode = i;
        this.dialog = typeClickListener;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int i, Object obj, String message) {
        switch (this.mode) {
            case 0:
                MapEngineUtils.showToast(this.dialog.requireContext(), message);
                return;
            // Modes 1 and 2 show the error only while the dialog is still added, since
            // requireContext() throws once it is detached.
            case 1:
                TypeClickListener typeClickListener = this.dialog;
                if (typeClickListener.isAdded()) {
                    MapEngineUtils.showToast(typeClickListener.requireContext(), message);
                    return;
                }
                return;
            default:
                TypeClickListener typeClickListener2 = this.dialog;
                if (typeClickListener2.isAdded()) {
                    MapEngineUtils.showToast(typeClickListener2.requireContext(), message);
                    return;
                }
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                TypeClickListener typeClickListener = this.dialog;
                MapEngineUtils.showToast(typeClickListener.requireContext(), "购买成功");
                typeClickListener.dismiss();
                // On success, both this dialog and the parent dialog that opened it are closed.
                typeClickListener.parentDialog.dismiss();
                return;
            default:
                TypeClickListener typeClickListener2 = this.dialog;
                if (typeClickListener2.isAdded()) {
                    MapEngineUtils.showToast(typeClickListener2.requireContext(), "购买成功");
                    typeClickListener2.dismiss();
                    typeClickListener2.parentDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
