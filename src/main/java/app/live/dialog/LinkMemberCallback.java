/*
 * Receives the two kinds of replies a TeamFormationDialog asks for, chosen by type. Type 0 answers
 * an invite: on success it closes the dialog, plus the one behind its invite callback; on error it
 * shows the message and closes it. Any other type carries a LiveLinkMemberInfo that refreshes the
 * dialog's team flag, member list, switch, switch tint and start button text.
 */
package app.live.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R$string;
import com.cynoria.live.entity.LiveLinkMemberInfo;

import app.mapengine.MapEngineUtils;

import java.util.List;

/**
 * 连线成员回调接口的实现类，处理连线成员相关的 API 请求结果。
 */
public final class LinkMemberCallback extends RetrofitCallback {


    public final TeamFormationDialog dialog;
  public final  int type;

    public LinkMemberCallback(TeamFormationDialog dialog, Context context, int type) {
        super(context);
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object response) {
        // Case 0 first closes the PkClickListener's dialog held by inviteCallback, then this
        // dialog, so both sheets go away together.
        switch (type) {
            case 0:
                String data = (String) response;
                if (dialog.inviteCallback != null){
                    ((PkClickListener) dialog.inviteCallback.target).thisDialog.dismiss();
                }
                dialog.dismiss();
                break;
            default:
                LiveLinkMemberInfo memberInfo = (LiveLinkMemberInfo) response;
                memberInfo.toString();
                // A null team state counts as not teaming; only the value 1 turns team mode on,
                // and the same test drives the adapter, the switch, its tint and the button text.
                boolean isInvited = memberInfo.getTeamState() != null && memberInfo.getTeamState() == 1;
                dialog.isInvited = isInvited;
                dialog.teamInviteAdapter.setTeam(isInvited);
                dialog.teamInviteAdapter.submitList((List) memberInfo.getMemberInfoList());
                dialog.pkSwitch.setChecked(memberInfo.getTeamState() != null && memberInfo.getTeamState() == 1);
                dialog.isDestroyed = false;
                // Without a context the string resources can't be read, so the tint and button
                // text are skipped while the list and flags are already updated.
                if (dialog.getContext() == null) {
                    break;
                }
                TeamFormationDialog.applySwitchTint(dialog, memberInfo.getTeamState() != null && memberInfo.getTeamState() == 1);
                if (memberInfo.getTeamState() != null && memberInfo.getTeamState() == 1) {
                    // 正在组队中
                    dialog.binding.tvStartPk.setText(ContextCompat.getString(dialog.getContext(), R$string.team_confront));
                } else {
                    dialog.binding.tvStartPk.setText(ContextCompat.getString(dialog.getContext(), R$string.personal_battle));
                }

                break;
        }


    }

    @Override
    public void onError(int responseCode, Object response, String message) {
        switch (type) {
            case 0:
                String datad= (String) response;
                // A detached dialog has no context, and the toast is then skipped.
                MapEngineUtils.showToast(dialog.getContext(), message);
                dialog.dismiss();
                break;
            default:
                LiveLinkMemberInfo memberInfo = (LiveLinkMemberInfo) response;
                // Types other than 0 only show the message and leave the dialog open.
                MapEngineUtils.showToast(dialog.getContext(), message);
                break;
        }

    }
}
