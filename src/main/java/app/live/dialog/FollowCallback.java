/*
 * Network callback for follow and unfollow requests made from UserInfoDialog: type 0 means a
 * follow succeeded, and any other type means an unfollow. On success it restyles the dialog's
 * follow icon, label and colour and stores the new state in the User object. Only when the
 * dialog's allowActions is set does it also tell the dialog's UserDialogCallback. On error it only
 * shows the server message as a toast, so the UI and the User keep their previous state.
 */
package app.live.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.cynoria.common.R;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitCallback;

import app.mapengine.MapEngineUtils;

public final class FollowCallback extends RetrofitCallback {
  public final int type;
  @NonNull public final UserInfoDialog host;
  @NonNull public final User user;

  public FollowCallback(@NonNull UserInfoDialog dialog, Context ctx, @NonNull User targetUser, int type) {
    super(ctx);
    this.type = type;
    this.host = dialog;
    this.user = targetUser;
  }

  @Override
  public void onSuccess(Object payload) {
    switch (type) {
      case 0: {
        UserInfoDialog dialog = host;
        MapEngineUtils.showToast(dialog.getContext(), dialog.getString(R.string.follow_success));

        dialog.avatarView.setImageResource(com.cynoria.user.R.mipmap.ic_followed);
        dialog.followText.setText(dialog.getString(R.string.followed));
        dialog.followText.setTextColor(Color.parseColor("#AAAAAA"));

        // This flag decides the next tap in UserDialogActionListener: true leads to the unfollow
        // confirmation, false to a new follow request.
        user.setFollow(true);

        if (dialog.allowActions) {
          UserDialogCallback callback = dialog.callback;
          if (callback != null) {
            callback.onFollow(user);
          }
        }
        return;
      }
      default: {
        UserInfoDialog dialog = host;
        dialog.avatarView.setImageResource(com.cynoria.user.R.mipmap.ic_not_followed);
        dialog.followText.setText(dialog.getString(R.string.follow));
        dialog.followText.setTextColor(Color.parseColor("#FF2E68"));

        user.setFollow(false);

        if (dialog.allowActions) {
          UserDialogCallback callback = dialog.callback;
          if (callback != null) {
            callback.onCancelFollow(user);
          }
        }
        return;
      }
    }
  }

  @Override
  public void onError(int code, Object payload, String errorMsg) {
    MapEngineUtils.showToast(host.getContext(), errorMsg);
  }
}
