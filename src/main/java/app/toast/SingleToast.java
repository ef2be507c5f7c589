package app.toast;

import appcontext.AppContextHolder;
import toast.ToastUtils;

/**
 * Toasts of the mini-pay SDK, shown with the application context MNApi.init saved (nothing is
 * shown before that).
 */
public final class SingleToast {

    private SingleToast() {
    }

    public static void showMessage(String message) {
        if (AppContextHolder.INSTANCE.context != null) {
            ToastUtils.show(AppContextHolder.INSTANCE.context, message);
        }
    }
}
