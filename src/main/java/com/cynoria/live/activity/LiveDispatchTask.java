/*
 * Routes an untyped target and payload to one of ten static handlers by kind. The handlers cover
 * announcement processing and slide start, first and previous page room loads, chat group list,
 * info, gift and message handling, gift queueing, and a live cover update on LivePrepareActivity.
 * Each branch casts both fields to its handler's types, so the constructor's arguments must be
 * chosen for the kind or run throws ClassCastException.
 */
package com.cynoria.live.activity;

import android.widget.LinearLayout;

import com.cynoria.common.entity.User;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.user.entity.LiveCover;

import java.util.List;

public final class LiveDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LiveDispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveAnchorActivity.callProcessNextAnnouncementLambda((LiveAnchorActivity) target, (LiveAnchorActivity.AnnouncementTask) payload);
                break;
            case 1:
                LiveAudienceActivity.FirstPageCallback.invokeOnSuccess((LiveAudienceActivity.FirstPageCallback) target, (List) payload);
                break;
            case 2:
                LiveAudienceActivity.PreviousPageCallback.invokeOnSuccess((LiveAudienceActivity.PreviousPageCallback) target, (List) payload);
                break;
            case 3:
                LiveAnchorActivity.startAnnouncementSlide((LiveAnchorActivity) target, (LinearLayout) payload);
                break;
            case 4:
                LiveAnchorActivity.onChatGroupListLoaded((LiveAnchorActivity) target, (List) payload);
                break;
            case 5:
                // Kinds 5 and 6 pass no activity: target itself is the first argument, a String
                // for kind 5 and a gift message for kind 6.
                LiveAnchorActivity.handleChatGroupInfo((String) target, (User) payload);
                break;
            case 6:
                LiveAnchorActivity.onChatGroupGiftReceived((LiveGiveGiftMsg) target, (User) payload);
                break;
            case 7:
                LiveAnchorActivity.enqueueGiftMessage((LiveAnchorActivity) target, (LiveGiveGiftMsg) payload);
                break;
            case 8:
                LiveAnchorActivity.onChatGroupMessage((LiveAnchorActivity) target, (String) payload);
                break;
            // Any kind above 8 or below 0 lands here.
            default:
                LivePrepareActivity.updateLiveCover((LivePrepareActivity) target, (LiveCover) payload);
                break;
        }
    }
}
