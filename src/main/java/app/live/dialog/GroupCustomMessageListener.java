/*
 * Listens for custom group messages from the instant-messaging SDK and tells the owning sheet to
 * reload when a message carries a specific live_room_chat_type value. Mode 0 expects the owner to
 * be a PkOptionsDialog and answers "live_room_link_changed" by refetching the invite. Any other
 * mode expects a TeamFormationDialog and answers "link_pk_team_changed" by reloading team data.
 * Messages of any other type are ignored.
 */
package app.live.dialog;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseBottomSheetFragment;

public final class GroupCustomMessageListener extends V2TIMSimpleMsgListener {

    public final int mode;
    public final BaseBottomSheetFragment listener;

    public GroupCustomMessageListener(BaseBottomSheetFragment listener,int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo info, byte[] customData) {
        switch (mode){
            case 0:{
                // The base listener is called first in both branches.
                super.onRecvGroupCustomMessage(msgID, groupID, info, customData);
                if (customData != null && customData.length != 0) {
                    try {
                        // This branch decodes as UTF-8 and catches any Exception, so an owner of
                        // another type or bad JSON is swallowed as well.
                        String text = new String(customData, StandardCharsets.UTF_8);
                        JSONObject object = new JSONObject(text);
                        // A missing key never matches, because optString then returns its default
                        // instead of either type value.
                        String type = object.optString("live_room_chat_type");
                        if ("live_room_link_changed".equals(type)) {
                            ((PkOptionsDialog) listener).fetchInviteById();
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            }
            default:{
                super.onRecvGroupCustomMessage(msgID, groupID, info, customData);
                // This branch decodes with the platform charset. Empty payloads are ignored, and
                // bad JSON or a missing type key is dropped.
                if (customData == null || customData.length == 0) {
                    break;
                }
                try {
                    JSONObject object =
                            new JSONObject(new String(customData));
                    if (object.optString("live_room_chat_type").equals("link_pk_team_changed")) {
                        // Only JSONException is caught in this branch, so the owner must be a
                        // TeamFormationDialog or this cast throws out of the listener.
                        TeamFormationDialog dialog = (TeamFormationDialog) listener;
                        dialog.isDestroyed=true;
                        dialog.loadTeamData();
                    }
                } catch (JSONException e) {
                }
            }
        }
    }
}
