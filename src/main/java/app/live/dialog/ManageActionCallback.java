/*
 * Callback for the requests of LiveUserSettingDialog, with mode telling which request finished.
 * Modes 0 and 1 deliver the user's state for the manager and non-manager views, 2 a manager-role
 * toggle, 3 a mute toggle, 4 a kick toggle, and any other mode a blacklist action. State replies
 * are stored on the dialog and decide which buttons show and what they say. Toggle replies flip
 * the stored flag and relabel the button, while kick and blacklist replies close both the dialog
 * and the UserInfoDialog held by its listener. Failures only show the server message as a toast.
 */
package app.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.entity.LiveAudienceState;
import com.cynoria.user.R;

import app.mapengine.MapEngineUtils;

public final class ManageActionCallback extends RetrofitCallback {

    public final int mode;
    public final LiveUserSettingDialog userSettingDialog;

    public ManageActionCallback(LiveUserSettingDialog userSettingDialog, Context ctx,int mode) {
        super(ctx);
        this.mode = mode;
        this.userSettingDialog = userSettingDialog;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode){
            case 0:{
                // Stored first, because muteUser, kickUser and modes 2 to 4 later read this state.
                LiveAudienceState audienceState = (LiveAudienceState) result;
                userSettingDialog.audienceState = audienceState;
                if(userSettingDialog.isManagerMode){
                    // Labels follow the state: an active role, mute or kick shows its revoke text
                    // in red (#FF0000), otherwise the apply text in dark gray (#323232). Here the
                    // texts are "revoke room admin" and "make room admin".
                    userSettingDialog.binding.tvManageBtn1.setText(audienceState.isManager() ? "撤销直播间管理员" : "设为直播间管理员");
                    userSettingDialog.binding.tvManageBtn1.setTextColor(Color.parseColor(audienceState.isManager() ? "#FF0000" : "#323232"));
                    // A banned user's tvManageBtn4 and its divider are hidden; tvManageBtn6 is
                    // hidden the same way for a kicked user.
                    userSettingDialog.binding.tvManageBtn4.setVisibility(audienceState.isBanned()?View.GONE:View.VISIBLE);
                    userSettingDialog.binding.viewLine4.setVisibility(audienceState.isBanned()?View.GONE:View.VISIBLE);
                    userSettingDialog.binding.tvManageBtn3.setText(audienceState.isBanned() ? "撤销禁言" : "禁言5分钟");
                    userSettingDialog.binding.tvManageBtn3.setTextColor(Color.parseColor(audienceState.isBanned() ? "#FF0000" : "#323232"));
                    userSettingDialog.binding.tvManageBtn6.setVisibility(audienceState.isKicking()?View.GONE:View.VISIBLE);
                    userSettingDialog.binding.viewLine6.setVisibility(audienceState.isKicking()?View.GONE:View.VISIBLE);
                    userSettingDialog.binding.tvManageBtn5.setText(audienceState.isKicking() ? "撤销踢出" : "踢出直播间24小时");
                    userSettingDialog.binding.tvManageBtn5.setTextColor(Color.parseColor(audienceState.isKicking() ? "#FF0000" : "#323232"));
                }else{
                    userSettingDialog.binding.tvManageBtn1.setVisibility(View.GONE);
                    userSettingDialog.binding.tvManageBtn2.setVisibility(View.GONE);
                    userSettingDialog.binding.tvManageBtn5.setVisibility(View.GONE);
                    userSettingDialog.binding.tvManageBtn6.setVisibility(View.GONE);
                    userSettingDialog.binding.tvManageBtn7.setVisibility(View.GONE);

                    userSettingDialog.binding.viewLine1.setVisibility(View.GONE);
                    userSettingDialog.binding.viewLine2.setVisibility(View.GONE);
                    userSettingDialog.binding.viewLine5.setVisibility(View.GONE);
                    userSettingDialog.binding.viewLine6.setVisibility(View.GONE);
                }
                break;
            }

            case 1:{
                // Mode 1 always uses the reduced layout, then labels the mute button from the
                // banned flag as "revoke mute" or "mute 5 minutes".
                LiveAudienceState audienceState = (LiveAudienceState) result;
                userSettingDialog.audienceState = audienceState;
                userSettingDialog.binding.tvManageBtn1.setVisibility(View.GONE);
                userSettingDialog.binding.tvManageBtn2.setVisibility(View.GONE);
                userSettingDialog.binding.tvManageBtn5.setVisibility(View.GONE);
                userSettingDialog.binding.tvManageBtn6.setVisibility(View.GONE);
                userSettingDialog.binding.tvManageBtn7.setVisibility(View.GONE);

                userSettingDialog.binding.viewLine1.setVisibility(View.GONE);
                userSettingDialog.binding.viewLine2.setVisibility(View.GONE);
                userSettingDialog.binding.viewLine5.setVisibility(View.GONE);
                userSettingDialog.binding.viewLine6.setVisibility(View.GONE);

                userSettingDialog.binding.tvManageBtn4.setVisibility(audienceState.isBanned()?View.GONE:View.VISIBLE);
                userSettingDialog.binding.viewLine4.setVisibility(audienceState.isBanned()?View.GONE:View.VISIBLE);

                userSettingDialog.binding.tvManageBtn3.setText(audienceState.isBanned() ? "撤销禁言" : "禁言5分钟");
                userSettingDialog.binding.tvManageBtn3.setTextColor(Color.parseColor(audienceState.isBanned() ? "#FF0000" : "#323232"));
                break;
            }


            case 2:{
                String json = (String) result;
                // The toast reads the old flag before it is flipped: revoking a manager shows
                // "revoke succeeded", otherwise "set succeeded".
                MapEngineUtils.showToast(userSettingDialog.activity,userSettingDialog.audienceState.isManager()?"撤销成功":"设置成功");
                // The local flag is flipped instead of refetched, and the button text then follows
                // the new value.
                userSettingDialog.audienceState.setManager(!userSettingDialog.audienceState.isManager());
                userSettingDialog.binding.tvManageBtn1.setText(userSettingDialog.audienceState.isManager() ? "撤销直播间管理员" : "设为直播间管理员");
                userSettingDialog.binding.tvManageBtn1.setTextColor(Color.parseColor(userSettingDialog.audienceState.isManager() ? "#FF0000" : "#323232"));
                break;
            }

            case 3:{
                String json = (String) result;
                // Same order as mode 2: the toast comes from the old banned flag ("revoke
                // succeeded" or "mute succeeded"), then the flag flips, then buttons 3 and 4
                // update.
                MapEngineUtils.showToast(userSettingDialog.activity,userSettingDialog.audienceState.isBanned()?"撤销成功":"禁言成功");
                userSettingDialog.audienceState.setBanned(!userSettingDialog.audienceState.isBanned());
                userSettingDialog.binding.tvManageBtn4.setVisibility(userSettingDialog.audienceState.isBanned()?View.GONE:View.VISIBLE);
                userSettingDialog.binding.viewLine4.setVisibility(userSettingDialog.audienceState.isBanned()?View.GONE:View.VISIBLE);

                userSettingDialog.binding.tvManageBtn3.setText(userSettingDialog.audienceState.isBanned() ? "撤销禁言" : "禁言5分钟");
                userSettingDialog.binding.tvManageBtn3.setTextColor(Color.parseColor(userSettingDialog.audienceState.isBanned() ? "#FF0000" : "#323232"));
                break;
            }

            case 4:{
                String json = (String) result;
                // The text is chosen from the current kick flag: the revoke message if the user is
                // kicked, otherwise kick success.
                MapEngineUtils.showToast(userSettingDialog.activity,userSettingDialog.getString(userSettingDialog.audienceState.isKicking()? R.string.kick_revoke:R.string.kick_success));
                boolean isRevoke=userSettingDialog.audienceState.isKicking();
                // Both dialogs close, and the listener's target must be a UserInfoDialog or the
                // cast throws.
                userSettingDialog.dismiss();
                ((UserInfoDialog) userSettingDialog.callbackListener.target).dismiss();
                break;
            }

            default:{
                String json = (String) result;
                // The toast says blacklisting succeeded, and the same two dialogs then close.
                MapEngineUtils.showToast(userSettingDialog.activity,"拉黑成功");
                userSettingDialog.dismiss();
                ((UserInfoDialog) userSettingDialog.callbackListener.target).dismiss();
                break;
            }
            
            
        }
    }

    /**
     * Every mode only shows errorMessage through the activity and leaves the dialog's state
     * unchanged. Each cast of error still needs the type that matches its mode.
     */
    @Override
    public void onError(int type, Object error, String errorMessage) {
         switch (mode){
             case 0:{
                 LiveAudienceState audienceState = (LiveAudienceState) error;
                 MapEngineUtils.showToast(userSettingDialog.activity,errorMessage);
                 break;
             }

             case 1:{
                 LiveAudienceState audienceState = (LiveAudienceState) error;
                 MapEngineUtils.showToast(userSettingDialog.activity,errorMessage);
                 break;
             }


             case 2:{
                 String json = (String) error;
                 MapEngineUtils.showToast(userSettingDialog.activity,errorMessage);
                 break;
             }
             case 3:{
                 String json = (String) error;
                 MapEngineUtils.showToast(userSettingDialog.activity,errorMessage);
                 break;
             }
             case 4:{
                 String json = (String) error;
                 MapEngineUtils.showToast(userSettingDialog.activity,errorMessage);
                 break;
             }
             default:{
                 String json = (String) error;
                 MapEngineUtils.showToast(userSettingDialog.activity,errorMessage);
                 break;
             }
         }
    }
}
