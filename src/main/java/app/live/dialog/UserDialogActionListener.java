/*
 * Click handler for the action buttons of UserInfoDialog, with each instance fixed to one action
 * index. 0 opens the report screen, 1 copies the user's displayed id, and 2 follows the user or
 * asks before unfollowing. 3 opens the user's home page through an implicit intent action, 4 opens
 * a chat, and any other value closes the dialog and opens the live chat input addressed to the
 * user. Every action works on the User given at construction and the dialog's room fields.
 */
package app.live.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cynoria.common.R;
import com.cynoria.common.ReportActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.hx.ChatActivity;

import java.util.HashMap;

import api.UserApiService;
import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.media.SimpleDialogConfig;
import listener.DispatchListener;

public final class UserDialogActionListener implements View.OnClickListener {
  public final int action;
  @NonNull public final UserInfoDialog dialog;
  @NonNull public final User user;

  public UserDialogActionListener(@NonNull UserInfoDialog dialogFragment, @NonNull User userEntity, int action) {
    this.action = action;
    this.dialog = dialogFragment;
    this.user = userEntity;
  }

  @Override
  public void onClick(View v) {
    switch (action) {
      case 0: {
        UserInfoDialog self = dialog;
        Intent launchIntent = new Intent(self.getContext(), ReportActivity.class);
        Long anchorId;

        // When roomId equals liveId and anchorId is not null, the report targets the anchor with
        // businessType 1. Otherwise it targets the shown user with businessType 4. Example: roomId
        // 5, liveId 5, anchorId 9 reports anchor 9; roomId 5, liveId 6 reports the user's id.
        if (self.roomId == self.liveId && (anchorId = self.anchorId) != null) {
          AppHelper.logError("举报主播");
          launchIntent.putExtra("businessType", 1);
          launchIntent.putExtra("businessId", anchorId);
        } else {
          AppHelper.logError("举报用户");
          launchIntent.putExtra("businessType", 4);
          launchIntent.putExtra("businessId", user.getId());
        }

        self.startActivity(launchIntent);
        return;
      }
      case 1: {
        Fragment host = dialog;
        ((ClipboardManager) host.requireContext().getSystemService("clipboard"))
            .setPrimaryClip(ClipData.newPlainText("用户ID", user.getCurrentUseIdNo()));
        MapEngineUtils.showToast(host.requireContext(), "复制成功");
        return;
      }
      case 2: {
        UserInfoDialog self = dialog;
        User target = user;
        // A followed user gets a confirmation dialog with DispatchListener type 7 attached. A user
        // who is not followed is followed at once, and FollowCallback type 0 updates the dialog on
        // success.
        if (target.isFollow()) {
          // Ask for confirmation before unfollowing
          SimpleDialogConfig builder = new SimpleDialogConfig(self.getContext());
          builder.url = self.getString(R.string.cancel_follow_confirm);
          builder.mainClass = self.getString(R.string.think_again);
          builder.hasSo = true;
          builder.mobile = true;
          builder.encrypted = true;
          builder.type = new DispatchListener(7, self, target, false);
          builder.createDialog().show();
        } else {
          HashMap<String, Object> params = new HashMap<>();
          params.put("toUserId", target.getId());
          ApiManager.getApiService(self.getContext(), UserApiService.class).followUser(params)
              .enqueue(new FollowCallback(self, self.getContext(), target, 0));
        }
        return;
      }
      case 3: {
        Fragment host = dialog;
        Intent homeIntent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
        homeIntent.putExtra("userId", String.valueOf(user.getId()));
        host.startActivity(homeIntent);
        return;
      }
      case 4: {
        Fragment host = dialog;
        Intent chatIntent = new Intent(host.getContext(), ChatActivity.class);
        chatIntent.putExtra("imUserId", user.getImUserId());
        chatIntent.putExtra("nickName", user.getNickName());
        host.startActivity(chatIntent);
        return;
      }
      default: {
        UserInfoDialog self = dialog;
        // The dialog is dismissed first, and the chat input is then shown through the activity's
        // fragment manager rather than this dialog's.
        self.dismiss();
        Long liveId = self.liveId;
        String nickName = user.getNickName();
        ChatInputDialogFragment.newInstance(liveId, self.streamId, self.roomNo, nickName)
            .show(self.requireActivity().getSupportFragmentManager(), "LiveInputDialogFragment");
        return;
      }
    }
  }
}
