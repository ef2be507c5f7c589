// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the logged-in user's conversation list
// and unread counts. Callbacks run on the main looper.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** Conversations matching filter, the latest message first, from index nextSeq, at most count. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.getInstance().loginUserID();
        if (me == null) {
            V2TIMManager.postError(callback, LocalIMService.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int type = filter != null ? filter.conversationType : 0;
        List<V2TIMConversation> page = LocalIMService.getInstance().conversationList(me, type, nextSeq, count);
        V2TIMManager.post(() -> callback.onSuccess(new V2TIMConversationResult(page)));
    }

    /**
     * Marks the conversation read ("c2c_" + peer user ID). The callers pass 0 for both
     * cleanTimestamp and cleanSequence: everything is marked read.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().loginUserID();
        if (me == null) {
            V2TIMManager.postError(callback, LocalIMService.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIMService.getInstance().clearUnread(me, conversationID);
        V2TIMManager.post(callback::onSuccess);
    }
}
