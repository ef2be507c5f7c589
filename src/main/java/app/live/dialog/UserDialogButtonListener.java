/*
 * Click handler for two buttons of UserInfoDialog. Action 0 opens LiveUserSettingDialog for the
 * shown user. Any other value asks the dialog's callback to enter roomId and then dismisses the
 * dialog.
 */
package app.live.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.cynoria.user.activity.MultiActionListener;

import app.common2.AppHelper;

public final class UserDialogButtonListener implements View.OnClickListener {
  public final int actionType;
  @NonNull public final UserInfoDialog dialog;

  public UserDialogButtonListener(@NonNull UserInfoDialog dialogFragment, int actionType) {
    this.actionType = actionType;
    this.dialog = dialogFragment;
  }

  @Override
  public void onClick(View v) {
    switch (actionType) {
      case 0: {
        UserInfoDialog frag = dialog;
        FragmentActivity activity = frag.getActivity();
        Long userId = frag.user.getId();
        MultiActionListener settingListener = new MultiActionListener(7, frag);
        String streamId = frag.streamId;
        boolean allowActions = frag.allowActions;
        LiveUserSettingDialog settingDialog =
            new LiveUserSettingDialog(activity, allowActions, userId, streamId, settingListener);
        FragmentActivity hostActivity = settingDialog.activity;
        // Only show the settings dialog if it is not already on screen
        if (hostActivity.getSupportFragmentManager().findFragmentByTag("LiveUserSettingDialogFragment") == null) {
          settingDialog.show(hostActivity.getSupportFragmentManager(), "LiveUserSettingDialogFragment");
          AppHelper.logInfo("LiveUserSettingDialogFragment 显示调用");
        } else {
          AppHelper.logInfo("LiveUserSettingDialogFragment 已经显示");
        }
        return;
      }
      default: {
        UserInfoDialog frag = dialog;
        UserDialogCallback directCb = frag.callback;

        if (directCb != null) {
          // The dismiss below runs whether or not a callback is set, so without one the tap only
          // closes the dialog.
          directCb.enterLiveRoom(frag.roomId);
        }

        frag.dismiss();
        return;
      }
    }
  }
}
