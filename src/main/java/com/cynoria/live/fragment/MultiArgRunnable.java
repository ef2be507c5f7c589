package com.cynoria.live.fragment;

import android.widget.LinearLayout;

import com.cynoria.common.entity.User;
import com.cynoria.live.entity.EnterLiveInfo;
import com.cynoria.live.entity.LiveGiveGiftMsg;

import java.util.List;

import org.json.JSONObject;

/**
 * first and second are untyped, so their runtime types must match kind. Kind 0 takes a fragment
 * and an AnnouncementTask, kind 1 a LiveRoomAudienceFragment.EnterLiveCallback and an EnterLiveInfo, and kind 2 a
 * fragment and a User. Kind 3 takes a String and a User, kind 4 a fragment and a LiveGiveGiftMsg,
 * kind 5 a fragment and a LinearLayout, and kind 6 a fragment and a List. Any other kind takes a
 * fragment and a JSONObject. A mismatch throws ClassCastException when run.
 */
public final class MultiArgRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public MultiArgRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment taskFragment = (LiveRoomAudienceFragment) first;
                LiveRoomAudienceFragment.AnnouncementTask task = (LiveRoomAudienceFragment.AnnouncementTask) second;
                LiveRoomAudienceFragment.runAnnouncementTask(taskFragment, task);
                break;
            case 1:
                LiveRoomAudienceFragment.EnterLiveCallback callback = (LiveRoomAudienceFragment.EnterLiveCallback) first;
                EnterLiveInfo info = (EnterLiveInfo) second;
                LiveRoomAudienceFragment.EnterLiveCallback.runPkStateUpdate(callback, info);
                break;
            case 2:
                LiveRoomAudienceFragment chatFragment = (LiveRoomAudienceFragment) first;
                User chatUser = (User) second;
                LiveRoomAudienceFragment.handleChatGroupUser(chatFragment, chatUser);
                break;
            case 3:
                // Kind 3 carries no fragment. handleUserResult is called statically with only the
                // string and the user.
                String type = (String) first;
                User user = (User) second;
                LiveRoomAudienceFragment.onChatGroupUser(type, user);
                break;
            case 4:
                LiveRoomAudienceFragment giftFragment = (LiveRoomAudienceFragment) first;
                LiveGiveGiftMsg gift = (LiveGiveGiftMsg) second;
                LiveRoomAudienceFragment.handleBigGiftMsgFor(giftFragment, gift);
                break;
            case 5:
                LiveRoomAudienceFragment announcementFragment = (LiveRoomAudienceFragment) first;
                LinearLayout container = (LinearLayout) second;
                LiveRoomAudienceFragment.showAnnouncementFor(announcementFragment, container);
                break;
            case 6:
                LiveRoomAudienceFragment listFragment = (LiveRoomAudienceFragment) first;
                List list = (List) second;
                LiveRoomAudienceFragment.handleChatGroupList(listFragment, list);
                break;
            default:
                LiveRoomAudienceFragment jsonFragment = (LiveRoomAudienceFragment) first;
                JSONObject json = (JSONObject) second;
                LiveRoomAudienceFragment.handleChatGroupJson(jsonFragment, json);
                break;
        }
    }
}
