package com.cynoria.live.fragment;

import android.widget.TextView;

import com.cynoria.common.entity.User;
import com.cynoria.live.entity.LiveGiveGiftMsg;

/**
 * value is cast back according to kind. Kind 0 expects a TextView with a
 * LiveRoomAudienceFragment.AnchorNicknameCallback source, and kind 1 expects a String nickname with a LiveGiveGiftMsg
 * source. Only these two constructors keep those pairs consistent.
 */
public final class NicknameRunnable implements Runnable {

    public final int kind;
    public final Object source;
    public final User user;
    public final Object value;

    public NicknameRunnable(LiveRoomAudienceFragment.AnchorNicknameCallback source, TextView value, User user) {
        this.kind = 0;
        this.source = source;
        this.value = value;
        this.user = user;
    }

    /**
     * Here user comes before value, the reverse of the first constructor's order.
     */
    public NicknameRunnable(LiveGiveGiftMsg source, User user, String value) {
        this.kind = 1;
        this.source = source;
        this.user = user;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.AnchorNicknameCallback s = (LiveRoomAudienceFragment.AnchorNicknameCallback) source;
                TextView tv = (TextView) value;
                LiveRoomAudienceFragment.AnchorNicknameCallback.updateNickname(s, tv, user);
                break;
            default:
                LiveGiveGiftMsg msg = (LiveGiveGiftMsg) source;
                String nick = (String) value;
                LiveRoomAudienceFragment.handleChatGroupGiftMsg(msg, user, nick);
                break;
        }
    }
}
