// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): advanced message listeners and
// one-to-one history of the logged-in user. Callbacks run on the main looper.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedMsgListeners.contains(listener)) {
            advancedMsgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedMsgListeners.remove(listener);
    }

    /**
     * Up to count messages with userID older than lastMsg (from the newest when lastMsg is null),
     * newest first; lastMsg itself is not included.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().loginUserID();
        if (me == null) {
            V2TIMManager.postError(callback, LocalIMService.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            V2TIMManager.postError(callback, LocalIMService.ERR_INVALID_PARAMETERS, "userID is required");
            return;
        }
        List<V2TIMMessage> page = LocalIMService.getInstance().c2cHistory(me, userID, count, lastMsg);
        V2TIMManager.post(() -> callback.onSuccess(page));
    }

    /** Runs on the main looper (V2TIMManager.deliver). */
    void deliver(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : advancedMsgListeners) {
            listener.onRecvNewMessage(message);
        }
    }
}
