package listener;

import android.app.Dialog;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;

import java.util.HashMap;

import api.UserApiService;
import app.live.dialog.FollowCallback;
import app.live.dialog.UserInfoDialog;
import app.media.ConfirmListener;

/**
 * Confirm button of a confirmation dialog (SimpleDialogConfig.type). kind 7, and the default:
 * the "unfollow?" question of the room user card; target is the UserInfoDialog, payload the
 * shown user. Confirming sends the follow toggle for that user, and FollowCallback (type 1)
 * switches the card to "not followed" once the server agrees. flag is kept as given.
 */
public final class DispatchListener implements ConfirmListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public DispatchListener(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String text) {
        switch (this.kind) {
            case 7:
            default: {
                UserInfoDialog host = (UserInfoDialog) this.target;
                User user = (User) this.payload;
                HashMap<String, Object> params = new HashMap<>();
                params.put("toUserId", user.getId());
                ApiManager.getApiService(host.getContext(), UserApiService.class).followUser(params)
                        .enqueue(new FollowCallback(host, host.getContext(), user, 1));
                return;
            }
        }
    }
}
