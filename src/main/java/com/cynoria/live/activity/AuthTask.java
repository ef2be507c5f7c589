/*
 * Dispatches by kind. Kinds 0 and 1 pass a user, receiver anchor info and gift message to the gift
 * handler of the anchor activity or of the audience fragment. Kind 2 and any other kind start
 * anchor verification or real-name verification. The generic target and three payload fields are
 * cast per kind, so the constructor's arguments must match the chosen kind.
 */
package com.cynoria.live.activity;

import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.fragment.LiveRoomAudienceFragment;
import com.cynoria.user.R;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.activity.UserInfoCallback;
import com.cynoria.user.activity.secure.RealNameAuthActivity;

public final class AuthTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public AuthTask(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveAnchorActivity.onChatGroupGiftSent((LiveAnchorActivity) target, (User) first, (ReceiverAnchorInfo) second, (LiveGiveGiftMsg) third);
                break;
            case 1:
                LiveRoomAudienceFragment.handleChatGroupGift((LiveRoomAudienceFragment) target, (User) first, (ReceiverAnchorInfo) second, (LiveGiveGiftMsg) third);
                break;
            // The progress dialog is shown before submitAuth is called, so it is already visible
            // during submission. The photo passed is the activity's thumb field.
            case 2: {
                int msg = R.string.init_facial_recognition_system;
                // For this kind, target must be a UserInfoCallback whose activity field is an
                // AnchorAuthActivity, or the cast throws.
                AnchorAuthActivity a = (AnchorAuthActivity) ((UserInfoCallback) target).activity;
                String desc = a.getString(msg);
                int code = AnchorAuthActivity.REQUEST_CODE;
                a.showProgressDialog(a, desc);
                String applyId = a.thumb;
                AnchorAuthActivity.submitAuth(a, (String) first, (String) second, (String) third, applyId);
                break;
            }
            // Any kind outside 0 to 2 starts real-name verification, which takes the three strings
            // but no photo argument.
            default: {
                int msg = R.string.init_facial_recognition_system;
                // Here the callback's activity must be a RealNameAuthActivity instead.
                RealNameAuthActivity a = (RealNameAuthActivity) ((UserInfoCallback) target).activity;
                String desc = a.getString(msg);
                int code = RealNameAuthActivity.defaultValue;
                a.showProgressDialog(a, desc);
                RealNameAuthActivity.submitRealNameAuth(a, (String) first, (String) second, (String) third);
                break;
            }
        }
    }
}
