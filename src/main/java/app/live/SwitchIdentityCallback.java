package app.live;

import com.cynoria.common.network.RetrofitCallback;

import app.download.ActionDispatcher;
import app.live.dialog.LiveMoreOptionsDialog;
import toast.ToastUtils;

/** Result of switching the viewer's identity in a room; the server's text is shown either way. */
public final class SwitchIdentityCallback extends RetrofitCallback<String> {
    public final ActionDispatcher dispatcher;
    public final boolean checked;
    public final int kind;

    public SwitchIdentityCallback(ActionDispatcher dispatcher, boolean checked, int kind) {
        super(((LiveMoreOptionsDialog) dispatcher.target).getContext());
        this.dispatcher = dispatcher;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String result) {
        LiveMoreOptionsDialog dialog = (LiveMoreOptionsDialog) dispatcher.target;
        if (dialog.getContext() != null && result != null) {
            ToastUtils.show(dialog.getContext(), result);
        }
    }

    @Override
    public void onError(int code, String result, String message) {
        LiveMoreOptionsDialog dialog = (LiveMoreOptionsDialog) dispatcher.target;
        if (dialog.getContext() != null) {
            ToastUtils.show(dialog.getContext(), message);
        }
    }
}
