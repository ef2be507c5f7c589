/*
 * Reacts to a tap in a list inside a bottom sheet; actionType picks the action and also fixes what
 * the host must be. Types 0 and 1 need a TeamFormationDialog host and move the room to team type 1
 * or 2, but only when the tapped member's anchor user id equals the dialog's groupId; otherwise a
 * team_cut toast is shown. Any other type needs an InviteMoreUsersDialog host, passes the tapped
 * anchor's id to its inviteListener and closes it.
 */
package app.live.dialog;

import androidx.core.content.ContextCompat;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R$string;
import com.cynoria.live.entity.LivePkAnchor;
import com.cynoria.live.entity.MemberInfoList;

import app.media.CardUseCallback;
import app.live.api.LiveApi;
import app.mapengine.MapEngineUtils;
import base.BaseBottomSheetFragment;
import app.animation.BaseListAdapter;
import app.animation.SelectionListener;
import app.map.DeviceVerifier;

import java.util.HashMap;
import java.util.Objects;

/**
 * 成员操作选择监听器
 * 用于处理组队切换和 PK 主播选择等操作
 *
 */
public final class MemberActionListener implements SelectionListener {

    public final BaseBottomSheetFragment host;

    /**
     * 操作类型：0-切换到组队类型1，1-切换到组队类型2，其他-选择PK主播
     */
    public final int actionType;

    public MemberActionListener(
            BaseBottomSheetFragment host,
            int actionType
    ) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public void onEntranceSelected(BaseListAdapter baseListAdapter, int position) {
        switch (actionType) {
            case 0:
                MemberInfoList it = (MemberInfoList) baseListAdapter.getItems().get(position);
                // groupId is compared as a string; Objects.equals gives false for a null anchor
                // id, which then falls through to the toast.
                if (Objects.equals(it.getAnchorUserId(), ((TeamFormationDialog) host).groupId.toString())) {
                    final TeamFormationDialog dialog = (TeamFormationDialog) host;
                    LiveApi apiService = ApiManager.getApiService(dialog.getContext(), LiveApi.class);
                    HashMap<String, String> m = new HashMap<>();
                    m.put("linkRoomId", dialog.teamId);
                    m.put("teamType", "1");
                    // The request carries the dialog's teamId as linkRoomId; case 1 sends the same
                    // request with teamType 2 and callback code 18.
                    apiService.changeMemberTeam(m).enqueue(new CardUseCallback(this, dialog.getContext(), 17));
                } else {
                    MapEngineUtils.showToast(((TeamFormationDialog) host).getContext(), ContextCompat.getString(((TeamFormationDialog) host).getContext(), R$string.team_cut));
                }
                break;
            case 1:
                MemberInfoList item = (MemberInfoList) baseListAdapter.getItems().get(position);
                if (Objects.equals(item.getAnchorUserId(), ((TeamFormationDialog) host).groupId.toString())) {
                    final TeamFormationDialog dialog = (TeamFormationDialog) host;
                    LiveApi apiService = ApiManager.getApiService(dialog.getContext(), LiveApi.class);
                    HashMap<String, String> m = new HashMap<>();
                    m.put("linkRoomId", dialog.teamId);
                    m.put("teamType", "2");
                    apiService.changeMemberTeam(m).enqueue(new CardUseCallback(this, dialog.getContext(), 18));
                } else {
                    MapEngineUtils.showToast(((TeamFormationDialog) host).getContext(), ContextCompat.getString(((TeamFormationDialog) host).getContext(), R$string.team_cut));
                }
                break;
            default:
                InviteMoreUsersDialog controller = (InviteMoreUsersDialog) host;
                DeviceVerifier callback = controller.inviteListener;
                if (callback != null) {
                    callback.inviteAnchor(((LivePkAnchor) baseListAdapter.getItem(position)).getId());
                }
                // The dialog is dismissed even when no listener is set, so a tap always closes the
                // picker.
                controller.dismiss();
                break;
        }

    }
}
